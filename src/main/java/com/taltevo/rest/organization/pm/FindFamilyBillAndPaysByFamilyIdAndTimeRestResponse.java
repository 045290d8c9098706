package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the find family bill and pays by family id and time request.
 */
public class FindFamilyBillAndPaysByFamilyIdAndTimeRestResponse extends RestResponseBase {
    /**
     * The payload is an untyped Object, and this class does not fix its shape.
     */
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
