package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the invite to join request.
 */
public class InviteToJoinRestResponse extends RestResponseBase {
    /**
     * Typed as Object, so the payload shape is not fixed here.
     */
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
