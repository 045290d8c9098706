package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get expired recharge info request.
 */
public class GetExpiredRechargeInfoRestResponse extends RestResponseBase {
    /**
     * Typed payload that either the public field or the setter can write. It is null until one of
     * them does.
     */
    public ParkingExpiredRechargeInfoDTO response;

    public ParkingExpiredRechargeInfoDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingExpiredRechargeInfoDTO response) {
        this.response = response;
    }
}
