/*
 * Wraps a GetPayBillsForEntResultResp as the typed payload of a REST reply built on
 * RestResponseBase.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

public class GetPayBillsForEntResultRestResponse extends RestResponseBase {
    private GetPayBillsForEntResultResp response;

    public GetPayBillsForEntResultResp getResponse() {
        return response;
    }

    public void setResponse(GetPayBillsForEntResultResp response) {
        this.response = response;
    }
}
