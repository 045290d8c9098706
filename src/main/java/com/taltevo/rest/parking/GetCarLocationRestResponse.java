package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get car location request.
 */
public class GetCarLocationRestResponse extends RestResponseBase {
    /**
     * Stays null until setResponse is called or the field is assigned directly.
     */
    public ParkingCarLocationDTO response;

    public ParkingCarLocationDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingCarLocationDTO response) {
        this.response = response;
    }
}
