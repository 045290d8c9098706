/*
 * Response wrapper adding a ListPayerInvoicesResponse payload, exposed as a public field and
 * through its getter and setter, on top of RestResponseBase.
 */
package com.taltevo.rest.promotion.invoice.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.invoice.invoice.ListPayerInvoicesResponse;

public class ListPayerInvoicesRestResponse extends RestResponseBase {

    public ListPayerInvoicesResponse response;

    public ListPayerInvoicesRestResponse() {
    }

    public ListPayerInvoicesResponse getResponse() {
        return response;
    }

    public void setResponse(ListPayerInvoicesResponse response) {
        this.response = response;
    }
}
