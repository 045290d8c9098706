/*
 * Adds a ListUrgPaymentResponse payload to RestResponseBase through a public field plus plain
 * accessors that neither check nor copy the value.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ListUrgPaymentResponse;

public class ListUrgPaymentRestResponse extends RestResponseBase{

    public ListUrgPaymentResponse response;

    public ListUrgPaymentResponse getResponse() {
        return response;
    }

    public void setResponse(ListUrgPaymentResponse response) {
        this.response = response;
    }
}
