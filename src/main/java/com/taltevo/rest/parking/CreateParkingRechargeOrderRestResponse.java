package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.CommonOrderDTO;

/**
 * Reply envelope of the create parking recharge order request.
 */
public class CreateParkingRechargeOrderRestResponse extends RestResponseBase {
    /**
     * The payload is a CommonOrderDTO, whereas CreateParkingRechargeOrderV2RestResponse leaves its
     * payload as Object.
     */
    public CommonOrderDTO response;

    public CommonOrderDTO getResponse() {
        return response;
    }

    public void setResponse(CommonOrderDTO response) {
        this.response = response;
    }
}
