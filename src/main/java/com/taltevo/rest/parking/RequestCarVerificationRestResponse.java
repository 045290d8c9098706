/*
 * Adds a typed ParkingCarVerificationDTO payload on top of RestResponseBase.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the request car verification request.
 */
public class RequestCarVerificationRestResponse extends RestResponseBase {
    /**
     * Stays null until it is assigned directly or through setResponse.
     */
    public ParkingCarVerificationDTO response;

    public ParkingCarVerificationDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingCarVerificationDTO response) {
        this.response = response;
    }
}
