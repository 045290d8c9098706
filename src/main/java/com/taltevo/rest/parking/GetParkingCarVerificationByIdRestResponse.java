package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get parking car verification by id request.
 */
public class GetParkingCarVerificationByIdRestResponse extends RestResponseBase {
    /**
     * Untyped Object payload, so check its runtime type before casting.
     */
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
