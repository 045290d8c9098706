/*
 * REST envelope that adds one typed payload, a ServiceAllianceDisplayModeDTO, to whatever
 * RestResponseBase carries; Gson fills the public field directly.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ServiceAllianceDisplayModeDTO.
 */
public class GetServiceAllianceDisplayModeRestResponse extends RestResponseBase {
    public ServiceAllianceDisplayModeDTO response;

    public ServiceAllianceDisplayModeDTO getResponse() {
        return response;
    }

    public void setResponse(ServiceAllianceDisplayModeDTO response) {
        this.response = response;
    }
}
