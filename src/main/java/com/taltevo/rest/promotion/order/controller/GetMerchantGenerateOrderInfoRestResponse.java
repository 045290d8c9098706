/*
 * Carries a list of GererateOrderInfoDTO as the reply payload. setResponse stores the caller's
 * list reference itself, so later changes to that list show through getResponse.
 */
package com.taltevo.rest.promotion.order.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.order.GererateOrderInfoDTO;

import java.util.List;

public class GetMerchantGenerateOrderInfoRestResponse extends RestResponseBase {

    public List<GererateOrderInfoDTO> response;

    public List<GererateOrderInfoDTO> getResponse() {
        return response;
    }

    public void setResponse(List<GererateOrderInfoDTO> response) {
        this.response = response;
    }
}
