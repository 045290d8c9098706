/*
 * Envelope that adds a response field holding the address package's
 * ListApartmentsByMultiStatusResponse to RestResponseBase; the payload is public, settable
 * directly or through the accessors, and null until set.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ListApartmentsByMultiStatusResponse;

/**
 * Reply envelope of the list apartments by multi status request.
 */
public class ListApartmentsByMultiStatusRestResponse extends RestResponseBase {
    public ListApartmentsByMultiStatusResponse response;

    public ListApartmentsByMultiStatusResponse getResponse() {
        return response;
    }

    public void setResponse(ListApartmentsByMultiStatusResponse response) {
        this.response = response;
    }
}
