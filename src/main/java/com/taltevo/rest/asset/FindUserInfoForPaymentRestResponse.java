/*
 * Wraps a FindUserInfoForPaymentResponse as the typed payload of a REST reply, extending
 * RestResponseBase with one field.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

public class FindUserInfoForPaymentRestResponse extends RestResponseBase {
    private FindUserInfoForPaymentResponse response;

    public FindUserInfoForPaymentResponse getResponse() {
        return response;
    }

    public void setResponse(FindUserInfoForPaymentResponse response) {
        this.response = response;
    }
}
