package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListServiceAllianceCategoriesRestResponse extends RestResponseBase {
    public List<ServiceAllianceCategoryDTO> response;

    public List<ServiceAllianceCategoryDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ServiceAllianceCategoryDTO> response) {
        this.response = response;
    }
}
