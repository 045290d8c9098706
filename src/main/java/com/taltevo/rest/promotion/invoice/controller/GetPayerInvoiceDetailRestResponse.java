/*
 * Response wrapper adding a PayerInvoiceDTO payload, exposed as a public field and through its
 * getter and setter, on top of RestResponseBase.
 */
package com.taltevo.rest.promotion.invoice.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.invoice.invoice.PayerInvoiceDTO;

public class GetPayerInvoiceDetailRestResponse extends RestResponseBase {

    public PayerInvoiceDTO response;

    public GetPayerInvoiceDetailRestResponse() {
    }

    public PayerInvoiceDTO getResponse() {
        return response;
    }

    public void setResponse(PayerInvoiceDTO response) {
        this.response = response;
    }
}
