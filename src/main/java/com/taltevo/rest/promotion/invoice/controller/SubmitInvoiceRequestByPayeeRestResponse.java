/*
 * Response wrapper adding a SubmitInvoiceRequestByPayeeDTO payload, exposed both as a public field
 * and through its getter and setter, on top of the fields RestResponseBase supplies.
 */
package com.taltevo.rest.promotion.invoice.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.invoice.invoice.SubmitInvoiceRequestByPayeeDTO;

public class SubmitInvoiceRequestByPayeeRestResponse extends RestResponseBase {

    public SubmitInvoiceRequestByPayeeDTO response;

    public SubmitInvoiceRequestByPayeeRestResponse() {
    }

    public SubmitInvoiceRequestByPayeeDTO getResponse() {
        return response;
    }

    public void setResponse(SubmitInvoiceRequestByPayeeDTO response) {
        this.response = response;
    }
}
