/*
 * Wraps a single FlowButtonDTO in the RestResponseBase envelope; the payload is null until
 * setResponse is called.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the fire button request.
 */
public class FireButtonRestResponse extends RestResponseBase {
    public FlowButtonDTO response;

    public FlowButtonDTO getResponse() {
        return response;
    }

    public void setResponse(FlowButtonDTO response) {
        this.response = response;
    }
}
