/*
 * Response wrapper adding a ListFeeMapsResponse payload, exposed as a public field and through its
 * getter and setter, on top of RestResponseBase.
 */
package com.taltevo.rest.promotion.invoice.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.invoice.payeesetting.ListFeeMapsResponse;

public class ListFeeMapsRestResponse extends RestResponseBase {

    public ListFeeMapsResponse response;

    public ListFeeMapsRestResponse() {
    }

    public ListFeeMapsResponse getResponse() {
        return response;
    }

    public void setResponse(ListFeeMapsResponse response) {
        this.response = response;
    }
}
