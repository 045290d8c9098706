/*
 * Response wrapper adding a ListPayeeInvoicesResponse payload, exposed as a public field and
 * through its getter and setter, on top of RestResponseBase.
 */
package com.taltevo.rest.promotion.invoice.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.invoice.invoice.ListPayeeInvoicesResponse;

public class ListPayeeInvoicesRestResponse extends RestResponseBase {

    public ListPayeeInvoicesResponse response;

    public ListPayeeInvoicesRestResponse() {
    }

    public ListPayeeInvoicesResponse getResponse() {
        return response;
    }

    public void setResponse(ListPayeeInvoicesResponse response) {
        this.response = response;
    }
}
