package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class ListServiceAllianceEnterpriseRestResponse extends RestResponseBase {
    public ServiceAllianceListResponse response;

    public ServiceAllianceListResponse getResponse() {
        return response;
    }

    public void setResponse(ServiceAllianceListResponse response) {
        this.response = response;
    }
}
