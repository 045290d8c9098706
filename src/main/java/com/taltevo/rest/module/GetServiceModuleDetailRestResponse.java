/*
 * Extends RestResponseBase with a response field typed as ServiceModuleDetailDTO. The setter
 * stores the given reference and the getter returns that same reference.
 */
package com.taltevo.rest.module;

import com.taltevo.rest.RestResponseBase;

public class GetServiceModuleDetailRestResponse extends RestResponseBase{
    public ServiceModuleDetailDTO response;

    public ServiceModuleDetailDTO getResponse() {
        return response;
    }

    public void setResponse(ServiceModuleDetailDTO response) {
        this.response = response;
    }
}
