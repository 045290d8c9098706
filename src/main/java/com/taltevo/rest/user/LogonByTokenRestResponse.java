package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of a logon by token call.
 */
public class LogonByTokenRestResponse extends RestResponseBase {
    /**
     * The payload is typed as Object, so callers cast it themselves.
     */
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
