/*
 * REST envelope for system info: it keeps whatever RestResponseBase holds and adds one response
 * field carrying a SystemInfoResponse, which is null until set.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is SystemInfoResponse.
 */
public class SystemInfoRestResponse extends RestResponseBase {
    public SystemInfoResponse response;

    public SystemInfoResponse getResponse() {
        return response;
    }

    public void setResponse(SystemInfoResponse response) {
        this.response = response;
    }
}
