/*
 * Holds a MerchantOrderDTO payload on a RestResponseBase reply. The accessors read and write the
 * public response field directly.
 */
package com.taltevo.rest.promotion.order.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.order.MerchantOrderDTO;

public class GetMerchantOrderRestResponse extends RestResponseBase {

    public MerchantOrderDTO response;

    public MerchantOrderDTO getResponse() {
        return response;
    }

    public void setResponse(MerchantOrderDTO response) {
        this.response = response;
    }
}
