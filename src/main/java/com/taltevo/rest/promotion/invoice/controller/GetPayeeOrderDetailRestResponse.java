/*
 * Response wrapper adding a GetPayeeOrderDetailDTO payload, exposed as a public field and through
 * its getter and setter, on top of RestResponseBase.
 */
package com.taltevo.rest.promotion.invoice.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.invoice.invoice.GetPayeeOrderDetailDTO;

public class GetPayeeOrderDetailRestResponse extends RestResponseBase {

    public GetPayeeOrderDetailDTO response;

    public GetPayeeOrderDetailRestResponse() {
    }

    public GetPayeeOrderDetailDTO getResponse() {
        return response;
    }

    public void setResponse(GetPayeeOrderDetailDTO response) {
        this.response = response;
    }
}
