package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of an user get user related addresses call.
 */
public class UserGetUserRelatedAddressesRestResponse extends RestResponseBase {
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
