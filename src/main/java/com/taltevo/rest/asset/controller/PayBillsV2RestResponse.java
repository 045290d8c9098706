/*
 * Carries a PayAssetGeneralOrderResponse rather than the PreOrderDTO used by PayBillsRestResponse,
 * as the payload of a RestResponseBase subclass with plain accessors.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.bill.PayAssetGeneralOrderResponse;

public class PayBillsV2RestResponse extends RestResponseBase{

    public PayAssetGeneralOrderResponse getResponse() {
        return response;
    }

    public void setResponse(PayAssetGeneralOrderResponse response) {
        this.response = response;
    }

    public PayAssetGeneralOrderResponse response;
}
