package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get free space num request.
 */
public class GetFreeSpaceNumRestResponse extends RestResponseBase {
    /**
     * Null until assigned, so readers must handle a reply that has no payload.
     */
    public ParkingFreeSpaceNumDTO response;

    public ParkingFreeSpaceNumDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingFreeSpaceNumDTO response) {
        this.response = response;
    }
}
