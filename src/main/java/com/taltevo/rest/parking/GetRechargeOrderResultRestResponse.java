package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get recharge order result request.
 */
public class GetRechargeOrderResultRestResponse extends RestResponseBase {
    /**
     * Typed as ParkingRechargeOrderDTO, and null until assigned.
     */
    public ParkingRechargeOrderDTO response;

    public ParkingRechargeOrderDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingRechargeOrderDTO response) {
        this.response = response;
    }
}
