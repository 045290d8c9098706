/*
 * Puts CancelRentalBillResponse into the RestResponseBase envelope, so the cancel result travels
 * with the base class's common fields.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class CancelRentalBillRestResponse extends RestResponseBase {
    public CancelRentalBillResponse response;

    public CancelRentalBillRestResponse() {
    }

    public CancelRentalBillResponse getResponse() {
        return response;
    }

    public void setResponse(CancelRentalBillResponse response) {
        this.response = response;
    }
}
