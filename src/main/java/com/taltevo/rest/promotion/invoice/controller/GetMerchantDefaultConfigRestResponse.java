/*
 * Response wrapper adding a MerchantDefaultConfigDTO payload, exposed both as a public field and
 * through its getter and setter, on top of RestResponseBase.
 */
package com.taltevo.rest.promotion.invoice.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.invoice.payeesetting.MerchantDefaultConfigDTO;

public class GetMerchantDefaultConfigRestResponse extends RestResponseBase {

    public MerchantDefaultConfigDTO response;

    public GetMerchantDefaultConfigRestResponse() {
    }

    public MerchantDefaultConfigDTO getResponse() {
        return response;
    }

    public void setResponse(MerchantDefaultConfigDTO response) {
        this.response = response;
    }
}
