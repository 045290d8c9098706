/*
 * Adds a response payload to RestResponseBase. The payload is typed Object, so readers must cast
 * it themselves.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the update request.
 */
public class UpdateRestResponse extends RestResponseBase {
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
