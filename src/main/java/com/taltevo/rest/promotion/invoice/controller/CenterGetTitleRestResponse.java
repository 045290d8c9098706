/*
 * Response wrapper adding a typed PayerTitleDTO payload, held in a public field with getter and
 * setter, to what RestResponseBase already provides.
 */
package com.taltevo.rest.promotion.invoice.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.invoice.payersetting.PayerTitleDTO;

public class CenterGetTitleRestResponse extends RestResponseBase {

    public PayerTitleDTO response;

    public CenterGetTitleRestResponse() {
    }

    public PayerTitleDTO getResponse() {
        return response;
    }

    public void setResponse(PayerTitleDTO response) {
        this.response = response;
    }
}
