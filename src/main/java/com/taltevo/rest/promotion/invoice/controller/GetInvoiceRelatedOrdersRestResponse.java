/*
 * Response wrapper carrying a ListInvoiceOrdersResponse payload, the same payload type used by
 * ListInvoiceOrdersRestResponse and ListPayeeOrdersRestResponse, on top of RestResponseBase.
 */
package com.taltevo.rest.promotion.invoice.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.invoice.invoice.ListInvoiceOrdersResponse;

public class GetInvoiceRelatedOrdersRestResponse extends RestResponseBase {

    public ListInvoiceOrdersResponse response;

    public GetInvoiceRelatedOrdersRestResponse() {
    }

    public ListInvoiceOrdersResponse getResponse() {
        return response;
    }

    public void setResponse(ListInvoiceOrdersResponse response) {
        this.response = response;
    }
}
