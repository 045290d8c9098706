/*
 * REST envelope whose single typed payload is one ServiceAllianceDTO, added to the
 * RestResponseBase fields.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ServiceAllianceDTO.
 */
public class GetServiceAllianceRestResponse extends RestResponseBase {
    public ServiceAllianceDTO response;

    public ServiceAllianceDTO getResponse() {
        return response;
    }

    public void setResponse(ServiceAllianceDTO response) {
        this.response = response;
    }
}
