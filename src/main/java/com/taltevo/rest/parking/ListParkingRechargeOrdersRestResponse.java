package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list parking recharge orders request.
 */
public class ListParkingRechargeOrdersRestResponse extends RestResponseBase {
    /**
     * Unlike the list envelopes, the payload here is one object that holds both the orders and the
     * anchor.
     */
    public ListParkingRechargeOrdersResponse response;

    public ListParkingRechargeOrdersResponse getResponse() {
        return response;
    }

    public void setResponse(ListParkingRechargeOrdersResponse response) {
        this.response = response;
    }
}
