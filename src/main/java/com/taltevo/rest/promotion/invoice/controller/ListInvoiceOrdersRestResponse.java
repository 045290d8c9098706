/*
 * Response wrapper carrying a ListInvoiceOrdersResponse payload, the type also used by
 * GetInvoiceRelatedOrdersRestResponse and ListPayeeOrdersRestResponse, on top of RestResponseBase.
 */
package com.taltevo.rest.promotion.invoice.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.invoice.invoice.ListInvoiceOrdersResponse;

public class ListInvoiceOrdersRestResponse extends RestResponseBase {

    public ListInvoiceOrdersResponse response;

    public ListInvoiceOrdersRestResponse() {
    }

    public ListInvoiceOrdersResponse getResponse() {
        return response;
    }

    public void setResponse(ListInvoiceOrdersResponse response) {
        this.response = response;
    }
}
