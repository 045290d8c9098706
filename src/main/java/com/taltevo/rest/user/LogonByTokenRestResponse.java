package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class LogonByTokenRestResponse extends RestResponseBase {
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
