/*
 * Response wrapper adding a GetGoodsListResponse payload, exposed as a public field and through
 * its getter and setter, on top of RestResponseBase.
 */
package com.taltevo.rest.promotion.invoice.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.invoice.payeesetting.GetGoodsListResponse;

public class GetGoodsListRestResponse extends RestResponseBase {

    public GetGoodsListResponse response;

    public GetGoodsListRestResponse() {
    }

    public GetGoodsListResponse getResponse() {
        return response;
    }

    public void setResponse(GetGoodsListResponse response) {
        this.response = response;
    }
}
