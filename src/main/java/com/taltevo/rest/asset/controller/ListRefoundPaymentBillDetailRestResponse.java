/*
 * Holds a single RefundTransactionDetailDTO, not a list, in a RestResponseBase subclass;
 * getResponse yields null if setResponse was never called on this instance.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.RefundTransactionDetailDTO;

public class ListRefoundPaymentBillDetailRestResponse extends RestResponseBase{
    public RefundTransactionDetailDTO getResponse() {
        return response;
    }

    public void setResponse(RefundTransactionDetailDTO response) {
        this.response = response;
    }

    public RefundTransactionDetailDTO response;
}
