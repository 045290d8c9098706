package com.taltevo.rest.parking.clearance;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the create clearance log request.
 */
public class CreateClearanceLogRestResponse extends RestResponseBase {
    /**
     * Typed as Object, so callers must cast or inspect the payload themselves.
     */
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
