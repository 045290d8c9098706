/*
 * Response wrapper adding a CreatePayerInvoiceDTO payload, exposed as a public field and through
 * its getter and setter, on top of RestResponseBase.
 */
package com.taltevo.rest.promotion.invoice.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.invoice.invoice.CreatePayerInvoiceDTO;

public class CreatePayerInvoiceRestResponse extends RestResponseBase {

    public CreatePayerInvoiceDTO response;

    public CreatePayerInvoiceRestResponse() {
    }

    public CreatePayerInvoiceDTO getResponse() {
        return response;
    }

    public void setResponse(CreatePayerInvoiceDTO response) {
        this.response = response;
    }
}
