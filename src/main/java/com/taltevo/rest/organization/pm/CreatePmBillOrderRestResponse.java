package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the create pm bill order request.
 */
public class CreatePmBillOrderRestResponse extends RestResponseBase {
    /**
     * Typed as Object, so callers must cast or convert the payload themselves.
     */
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
