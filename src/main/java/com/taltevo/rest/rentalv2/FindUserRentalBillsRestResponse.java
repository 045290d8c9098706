package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the find user rental bills request.
 */
public class FindUserRentalBillsRestResponse extends RestResponseBase {
    /**
     * Typed as FindRentalBillsCommandResponse. It stays null until it is set through the setter or
     * the public field.
     */
    public FindRentalBillsCommandResponse response;

    public FindRentalBillsCommandResponse getResponse() {
        return response;
    }

    public void setResponse(FindRentalBillsCommandResponse response) {
        this.response = response;
    }
}
