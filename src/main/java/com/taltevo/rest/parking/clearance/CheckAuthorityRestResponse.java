/*
 * Adds a typed CheckAuthorityResponse payload on top of RestResponseBase; the field stays null
 * until it is set.
 */
package com.taltevo.rest.parking.clearance;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the check authority request.
 */
public class CheckAuthorityRestResponse extends RestResponseBase {
    public CheckAuthorityResponse response;

    public CheckAuthorityResponse getResponse() {
        return response;
    }

    public void setResponse(CheckAuthorityResponse response) {
        this.response = response;
    }
}
