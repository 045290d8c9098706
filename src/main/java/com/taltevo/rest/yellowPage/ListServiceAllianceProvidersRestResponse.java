/*
 * REST envelope whose typed payload is a ListServiceAllianceProvidersResponse, added to the
 * RestResponseBase fields.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListServiceAllianceProvidersResponse.
 */
public class ListServiceAllianceProvidersRestResponse extends RestResponseBase {
    public ListServiceAllianceProvidersResponse response;

    public ListServiceAllianceProvidersResponse getResponse() {
        return response;
    }

    public void setResponse(ListServiceAllianceProvidersResponse response) {
        this.response = response;
    }
}
