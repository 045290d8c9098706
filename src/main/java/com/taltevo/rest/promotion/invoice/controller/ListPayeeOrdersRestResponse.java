/*
 * Response wrapper whose payload is a ListInvoiceOrdersResponse, shared with the invoice-order
 * wrappers, exposed as a public field on top of RestResponseBase.
 */
package com.taltevo.rest.promotion.invoice.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.invoice.invoice.ListInvoiceOrdersResponse;

public class ListPayeeOrdersRestResponse extends RestResponseBase {

    public ListInvoiceOrdersResponse response;

    public ListPayeeOrdersRestResponse() {
    }

    public ListInvoiceOrdersResponse getResponse() {
        return response;
    }

    public void setResponse(ListInvoiceOrdersResponse response) {
        this.response = response;
    }
}
