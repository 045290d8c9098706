/*
 * Wraps a ListPaymentTypeResponse as the payload of a RestResponseBase; the public response field
 * stays null until setResponse stores a reference.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ListPaymentTypeResponse;

public class ListPaymentTypeRestResponse extends RestResponseBase{

    public ListPaymentTypeResponse getResponse() {
        return response;
    }

    public void setResponse(ListPaymentTypeResponse response) {
        this.response = response;
    }

    public ListPaymentTypeResponse response;
}
