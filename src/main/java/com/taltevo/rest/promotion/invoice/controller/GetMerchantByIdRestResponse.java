/*
 * Response wrapper adding a MerchantDTO payload, exposed as a public field and through its getter
 * and setter, on top of RestResponseBase.
 */
package com.taltevo.rest.promotion.invoice.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.merchant.MerchantDTO;

public class GetMerchantByIdRestResponse extends RestResponseBase {

    public MerchantDTO response;

    public GetMerchantByIdRestResponse() {
    }

    public MerchantDTO getResponse() {
        return response;
    }

    public void setResponse(MerchantDTO response) {
        this.response = response;
    }
}
