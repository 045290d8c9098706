package com.taltevo.rest.rentalv2.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.rentalv2.RentalBillDTO;

/**
 * Reply envelope of the admin get rental bill request.
 */
public class AdminGetRentalBillRestResponse extends RestResponseBase {
    /**
     * The payload field is named response, as in the other envelopes, and it may be null.
     */
    public RentalBillDTO response;

    public RentalBillDTO getResponse() {
        return response;
    }

    public void setResponse(RentalBillDTO response) {
        this.response = response;
    }
}
