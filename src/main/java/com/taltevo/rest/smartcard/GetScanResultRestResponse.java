/*
 * Wraps a SmartCardGetScanResultResponse payload in the RestResponseBase envelope, stored by
 * reference and null until set.
 */
package com.taltevo.rest.smartcard;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is SmartCardGetScanResultResponse.
 */
public class GetScanResultRestResponse extends RestResponseBase {
    public SmartCardGetScanResultResponse response;

    public SmartCardGetScanResultResponse getResponse() {
        return response;
    }

    public void setResponse(SmartCardGetScanResultResponse response) {
        this.response = response;
    }
}
