/*
 * Wraps a FindRentalSitesCommandResponse in the shared RestResponseBase envelope; the nested reply
 * is held by the public field and the accessors alike, with no checks.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the find rental sites request.
 */
public class FindRentalSitesRestResponse extends RestResponseBase {
    public FindRentalSitesCommandResponse response;

    public FindRentalSitesCommandResponse getResponse() {
        return response;
    }

    public void setResponse(FindRentalSitesCommandResponse response) {
        this.response = response;
    }
}
