/*
 * Same shape as the other settled-bill responses: a RestResponseBase subclass whose public
 * response field carries one ListBillsResponse by reference.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.bill.ListBillsResponse;

public class ListSettledBillRestResponse extends RestResponseBase{
    public ListBillsResponse getResponse() {
        return response;
    }

    public void setResponse(ListBillsResponse response) {
        this.response = response;
    }

    public ListBillsResponse response;
}
