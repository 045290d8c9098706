/*
 * Pairs RestResponseBase with a ListSettledBillItemsResponse; setResponse overwrites any earlier
 * value without checks, so passing null clears the payload and getResponse then returns null.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.billItem.ListSettledBillItemsResponse;

public class ListSettledBillItemsRestResponse extends RestResponseBase{

    public ListSettledBillItemsResponse response;

    public ListSettledBillItemsResponse getResponse() {
        return response;
    }

    public void setResponse(ListSettledBillItemsResponse response) {
        this.response = response;
    }
}
