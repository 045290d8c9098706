/*
 * Wraps a CreateMerchantOrderResponse as the payload of a RestResponseBase reply, exposed as a
 * public field and through plain accessors.
 */
package com.taltevo.rest.promotion.order.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.order.CreateMerchantOrderResponse;

public class CreateMerchantOrderRestResponse extends RestResponseBase{

    public CreateMerchantOrderResponse response;

    /**
     * The explicit no-argument constructor leaves response null until setResponse or a direct
     * field write fills it.
     */
    public CreateMerchantOrderRestResponse() {
    }

    public CreateMerchantOrderResponse getResponse() {
        return response;
    }

    public void setResponse(CreateMerchantOrderResponse response) {
        this.response = response;
    }
}
