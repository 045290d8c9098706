/*
 * Holds a single ListSystemVariableCategoriesDto on RestResponseBase, the element type
 * ListSystemVariableCategoriesRestResponse returns as a list, exposed through the public field and
 * accessors.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ListSystemVariableCategoriesDto;

public class UrgPaymentRestResponse extends RestResponseBase{

    public ListSystemVariableCategoriesDto response;

    public ListSystemVariableCategoriesDto getResponse() {
        return response;
    }

    public void setResponse(ListSystemVariableCategoriesDto response) {
        this.response = response;
    }
}
