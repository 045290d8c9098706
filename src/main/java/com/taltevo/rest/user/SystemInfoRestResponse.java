package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class SystemInfoRestResponse extends RestResponseBase {
    public SystemInfoResponse response;

    public SystemInfoResponse getResponse() {
        return response;
    }

    public void setResponse(SystemInfoResponse response) {
        this.response = response;
    }
}
