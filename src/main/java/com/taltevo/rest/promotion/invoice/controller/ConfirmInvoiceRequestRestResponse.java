/*
 * Response wrapper adding an IssueInvoiceByPayeeDTO payload, exposed as a public field and through
 * its getter and setter, on top of RestResponseBase.
 */
package com.taltevo.rest.promotion.invoice.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.invoice.invoice.IssueInvoiceByPayeeDTO;

public class ConfirmInvoiceRequestRestResponse extends RestResponseBase {

    public IssueInvoiceByPayeeDTO response;

    public ConfirmInvoiceRequestRestResponse() {
    }

    public IssueInvoiceByPayeeDTO getResponse() {
        return response;
    }

    public void setResponse(IssueInvoiceByPayeeDTO response) {
        this.response = response;
    }
}
