package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps a single ServiceModuleAppDTO as a RestResponseBase reply payload; getResponse returns null
 * unless setResponse ran first.
 */
public class CreateServiceModuleAppRestResponse extends RestResponseBase {

    private ServiceModuleAppDTO response;

    public ServiceModuleAppDTO getResponse() {
        return response;
    }

    public void setResponse(ServiceModuleAppDTO response) {
        this.response = response;
    }
}
