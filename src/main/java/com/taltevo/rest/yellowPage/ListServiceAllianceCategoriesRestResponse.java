/*
 * REST envelope whose payload is a whole list of ServiceAllianceCategoryDTO with no page anchor;
 * Gson takes the element type from the field's generic signature.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * REST envelope whose payload is a list of ServiceAllianceCategoryDTO.
 */
public class ListServiceAllianceCategoriesRestResponse extends RestResponseBase {
    public List<ServiceAllianceCategoryDTO> response;

    public List<ServiceAllianceCategoryDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ServiceAllianceCategoryDTO> response) {
        this.response = response;
    }
}
