/*
 * REST envelope whose typed payload is a ServiceAllianceListResponse, the page of enterprises with
 * its next anchor.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ServiceAllianceListResponse.
 */
public class ListServiceAllianceEnterpriseRestResponse extends RestResponseBase {
    public ServiceAllianceListResponse response;

    public ServiceAllianceListResponse getResponse() {
        return response;
    }

    public void setResponse(ServiceAllianceListResponse response) {
        this.response = response;
    }
}
