package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get parking car lock info request.
 */
public class GetParkingCarLockInfoRestResponse extends RestResponseBase {
    /**
     * Typed payload that stays null until it is assigned, by the setter or directly.
     */
    public ParkingCarLockInfoDTO response;

    public ParkingCarLockInfoDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingCarLockInfoDTO response) {
        this.response = response;
    }
}
