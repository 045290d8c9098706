/*
 * Extends RestResponseBase with a response typed as Object, so any payload, or null, fits there.
 */
package com.taltevo.rest.poll;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the vote request.
 */
public class VoteRestResponse extends RestResponseBase {
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
