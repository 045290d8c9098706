/*
 * Wraps a ListUrgPaymentInfoResponse on RestResponseBase; setResponse replaces the stored
 * reference outright, so the last call before reading wins.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ListUrgPaymentInfoResponse;

public class ListUrgPaymentInfoRestResponse extends RestResponseBase{

    public ListUrgPaymentInfoResponse response;

    public ListUrgPaymentInfoResponse getResponse() {
        return response;
    }

    public void setResponse(ListUrgPaymentInfoResponse response) {
        this.response = response;
    }
}
