/*
 * Carries a MerchantOrderDTO as the payload of a RestResponseBase reply. The public response field
 * and its getter and setter read and write the same reference.
 */
package com.taltevo.rest.promotion.order.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.order.MerchantOrderDTO;

public class CaculatePriceUsingCouponsRestResponse extends RestResponseBase {

    public MerchantOrderDTO response;

    public MerchantOrderDTO getResponse() {
        return response;
    }

    public void setResponse(MerchantOrderDTO response) {
        this.response = response;
    }
}
