/*
 * Puts a ListRentalOrdersResponse inside the RestResponseBase envelope; the public field and the
 * accessors share one reference and add no checks.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list rental orders request.
 */
public class ListRentalOrdersRestResponse extends RestResponseBase {
    public ListRentalOrdersResponse response;

    public ListRentalOrdersResponse getResponse() {
        return response;
    }

    public void setResponse(ListRentalOrdersResponse response) {
        this.response = response;
    }
}
