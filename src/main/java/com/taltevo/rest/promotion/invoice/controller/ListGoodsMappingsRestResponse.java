/*
 * Response wrapper adding a ListGoodsMappingsResponse payload, exposed both as a public field and
 * through its getter and setter, on top of RestResponseBase.
 */
package com.taltevo.rest.promotion.invoice.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.invoice.payeesetting.ListGoodsMappingsResponse;

public class ListGoodsMappingsRestResponse extends RestResponseBase {

    public ListGoodsMappingsResponse response;

    public ListGoodsMappingsRestResponse() {
    }

    public ListGoodsMappingsResponse getResponse() {
        return response;
    }

    public void setResponse(ListGoodsMappingsResponse response) {
        this.response = response;
    }
}
