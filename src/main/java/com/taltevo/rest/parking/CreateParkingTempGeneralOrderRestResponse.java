package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.order.CreateMerchantOrderResponse;

/**
 * Reply envelope of the create parking temp general order request.
 */
public class CreateParkingTempGeneralOrderRestResponse extends RestResponseBase {
    /**
     * The payload type matches the recharge general order reply: a promotion-order
     * CreateMerchantOrderResponse.
     */
    public CreateMerchantOrderResponse response;

    public CreateMerchantOrderResponse getResponse() {
        return response;
    }

    public void setResponse(CreateMerchantOrderResponse response) {
        this.response = response;
    }
}
