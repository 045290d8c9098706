package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list organizations by email request.
 */
public class ListOrganizationsByEmailRestResponse extends RestResponseBase {
    /**
     * Typed as Object, so no type check happens when it is set.
     */
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
