/*
 * Another RestResponseBase subclass carrying a single ListBillsResponse, readable and writable
 * through the public response field or its getter and setter.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.bill.ListBillsResponse;

public class ListSyncToCMErrorBillRestResponse extends RestResponseBase{
    public ListBillsResponse getResponse() {
        return response;
    }

    public void setResponse(ListBillsResponse response) {
        this.response = response;
    }

    public ListBillsResponse response;
}
