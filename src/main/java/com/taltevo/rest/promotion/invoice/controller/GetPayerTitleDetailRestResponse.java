/*
 * Response wrapper carrying a PayerTitleDTO payload, the same payload type as
 * CenterGetTitleRestResponse, exposed as a public field on top of RestResponseBase.
 */
package com.taltevo.rest.promotion.invoice.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.invoice.payersetting.PayerTitleDTO;

public class GetPayerTitleDetailRestResponse extends RestResponseBase {

    public PayerTitleDTO response;

    public GetPayerTitleDetailRestResponse() {
    }

    public PayerTitleDTO getResponse() {
        return response;
    }

    public void setResponse(PayerTitleDTO response) {
        this.response = response;
    }
}
