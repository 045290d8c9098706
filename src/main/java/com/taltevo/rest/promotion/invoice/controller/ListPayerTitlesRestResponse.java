/*
 * Response wrapper adding a ListPayerTitlesResponse payload, exposed as a public field and through
 * its getter and setter, on top of RestResponseBase.
 */
package com.taltevo.rest.promotion.invoice.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.invoice.payersetting.ListPayerTitlesResponse;

public class ListPayerTitlesRestResponse extends RestResponseBase {

    public ListPayerTitlesResponse response;

    public ListPayerTitlesRestResponse() {
    }

    public ListPayerTitlesResponse getResponse() {
        return response;
    }

    public void setResponse(ListPayerTitlesResponse response) {
        this.response = response;
    }
}
