/*
 * REST response body that wraps the invoicing operation's return code in a nested RestResponse,
 * alongside whatever RestResponseBase already holds.
 */
package com.taltevo.rest.promotion.invoice.controller;

import com.taltevo.rest.RestResponse;
import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: 开票操作返回码</li>
 * </ul>
 */
public class SubmitInvoiceRequestRestResponse extends RestResponseBase {
    public RestResponse response;

    public RestResponse getResponse() {
        return response;
    }

    public void setResponse(RestResponse response) {
        this.response = response;
    }
}
