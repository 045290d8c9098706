/*
 * Response wrapper whose payload is itself a generic RestResponse rather than a dedicated DTO,
 * nested inside the fields RestResponseBase supplies.
 */
package com.taltevo.rest.promotion.invoice.controller;

import com.taltevo.rest.RestResponse;
import com.taltevo.rest.RestResponseBase;

public class GetGoodsCategoriesRestResponse extends RestResponseBase {

    public RestResponse response;

    public GetGoodsCategoriesRestResponse() {
    }

    public RestResponse getResponse() {
        return response;
    }

    public void setResponse(RestResponse response) {
        this.response = response;
    }
}
