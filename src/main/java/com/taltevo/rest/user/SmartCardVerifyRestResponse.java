/*
 * Wraps a SmartCardVerifyResponse in the RestResponseBase envelope, the same payload type as
 * SmartCardBarcodeVerifyRestResponse.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is SmartCardVerifyResponse.
 */
public class SmartCardVerifyRestResponse extends RestResponseBase {
    public SmartCardVerifyResponse response;

    public SmartCardVerifyResponse getResponse() {
        return response;
    }

    public void setResponse(SmartCardVerifyResponse response) {
        this.response = response;
    }
}
