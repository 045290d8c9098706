package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the request parking card request.
 */
public class RequestParkingCardRestResponse extends RestResponseBase {
    /**
     * The payload is held in the public response field and is null until set.
     */
    public ParkingCardRequestDTO response;

    public ParkingCardRequestDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingCardRequestDTO response) {
        this.response = response;
    }
}
