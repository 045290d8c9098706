package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the change plate number request.
 */
public class ChangePlateNumberRestResponse extends RestResponseBase {
    /**
     * The payload is an untyped Object, so callers cast or convert it themselves.
     */
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
