/*
 * Wraps one RentalSiteDTO as the response payload of a RestResponseBase subclass, with no checks
 * in its accessors.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class FindRentalSiteByIdRestResponse extends RestResponseBase {
    private RentalSiteDTO response;

    public RentalSiteDTO getResponse() {
        return response;
    }

    public void setResponse(RentalSiteDTO response) {
        this.response = response;
    }
}
