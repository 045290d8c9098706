/*
 * Carries a ListPrepaidBillsResponse alongside whatever RestResponseBase holds; setResponse keeps
 * the passed object itself, so later changes to it show through.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ListPrepaidBillsResponse;

public class ListPrepaidBillsRestResponse extends RestResponseBase{

    public ListPrepaidBillsResponse getResponse() {
        return response;
    }

    public void setResponse(ListPrepaidBillsResponse response) {
        this.response = response;
    }

    public ListPrepaidBillsResponse response;
}
