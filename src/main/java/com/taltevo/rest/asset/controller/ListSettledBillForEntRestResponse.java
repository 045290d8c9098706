/*
 * Holds a ListBillsResponse on a RestResponseBase subclass; the getter and setter only read and
 * write the public response field.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.bill.ListBillsResponse;

public class ListSettledBillForEntRestResponse extends RestResponseBase{
    public ListBillsResponse getResponse() {
        return response;
    }

    public void setResponse(ListBillsResponse response) {
        this.response = response;
    }

    public ListBillsResponse response;
}
