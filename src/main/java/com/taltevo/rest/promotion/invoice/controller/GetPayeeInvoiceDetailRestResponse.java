/*
 * Response wrapper adding a PayeeInvoiceDTO payload, exposed as a public field and through its
 * getter and setter, on top of RestResponseBase.
 */
package com.taltevo.rest.promotion.invoice.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.invoice.invoice.PayeeInvoiceDTO;

public class GetPayeeInvoiceDetailRestResponse extends RestResponseBase {

    public PayeeInvoiceDTO response;

    public GetPayeeInvoiceDetailRestResponse() {
    }

    public PayeeInvoiceDTO getResponse() {
        return response;
    }

    public void setResponse(PayeeInvoiceDTO response) {
        this.response = response;
    }
}
