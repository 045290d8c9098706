package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the renew rental order request.
 */
public class RenewRentalOrderRestResponse extends RestResponseBase {
    /**
     * Typed Object, so any payload is accepted and readers must cast it.
     */
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
