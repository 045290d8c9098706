package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get parking temp fee request.
 */
public class GetParkingTempFeeRestResponse extends RestResponseBase {
    /**
     * Typed fee payload. It is null until set through the setter or the public field.
     */
    public ParkingTempFeeDTO response;

    public ParkingTempFeeDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingTempFeeDTO response) {
        this.response = response;
    }
}
