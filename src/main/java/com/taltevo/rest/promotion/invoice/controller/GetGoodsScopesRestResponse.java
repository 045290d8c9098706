/*
 * Response wrapper adding a single GoodsScopeDTO payload, exposed as a public field and through
 * its getter and setter, on top of RestResponseBase.
 */
package com.taltevo.rest.promotion.invoice.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.invoice.payeesetting.GoodsScopeDTO;

public class GetGoodsScopesRestResponse extends RestResponseBase {

    public GoodsScopeDTO response;

    public GetGoodsScopesRestResponse() {
    }

    public GoodsScopeDTO getResponse() {
        return response;
    }

    public void setResponse(GoodsScopeDTO response) {
        this.response = response;
    }
}
