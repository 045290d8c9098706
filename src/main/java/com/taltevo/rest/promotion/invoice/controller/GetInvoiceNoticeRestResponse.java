/*
 * Response wrapper adding an InvoiceNoticeDTO payload, exposed as a public field and through its
 * getter and setter, on top of RestResponseBase.
 */
package com.taltevo.rest.promotion.invoice.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.invoice.invoice.InvoiceNoticeDTO;

public class GetInvoiceNoticeRestResponse extends RestResponseBase {

    public InvoiceNoticeDTO response;

    public GetInvoiceNoticeRestResponse() {
    }

    public InvoiceNoticeDTO getResponse() {
        return response;
    }

    public void setResponse(InvoiceNoticeDTO response) {
        this.response = response;
    }
}
