/*
 * Carries a single GererateOrderInfoDetailDTO as the payload of a RestResponseBase reply. The
 * response field is null until a caller assigns it.
 */
package com.taltevo.rest.promotion.order.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.order.GererateOrderInfoDetailDTO;

public class GetMerchantGenerateOrderInfoDetailRestResponse extends RestResponseBase {

    public GererateOrderInfoDetailDTO response;

    public GererateOrderInfoDetailDTO getResponse() {
        return response;
    }

    public void setResponse(GererateOrderInfoDetailDTO response) {
        this.response = response;
    }
}
