/*
 * Adds an AddRentalOrderUsingInfoResponse payload to the shared RestResponseBase fields, and it
 * stays null until setResponse is called.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class AddRentalOrderUsingInfoRestResponse extends RestResponseBase {
    private AddRentalOrderUsingInfoResponse response;

    public AddRentalOrderUsingInfoResponse getResponse() {
        return response;
    }

    public void setResponse(AddRentalOrderUsingInfoResponse response) {
        this.response = response;
    }
}
