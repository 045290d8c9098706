package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the add rental item bill request.
 */
public class AddRentalItemBillRestResponse extends RestResponseBase {
    /**
     * There is no toString override here, so the string form comes from RestResponseBase or
     * Object.
     */
    public AddRentalBillItemCommandResponse response;

    public AddRentalBillItemCommandResponse getResponse() {
        return response;
    }

    public void setResponse(AddRentalBillItemCommandResponse response) {
        this.response = response;
    }
}
