package com.taltevo.rest.smartcard;

import com.taltevo.rest.RestResponseBase;

public class GetScanResultRestResponse extends RestResponseBase {
    public SmartCardGetScanResultResponse response;

    public SmartCardGetScanResultResponse getResponse() {
        return response;
    }

    public void setResponse(SmartCardGetScanResultResponse response) {
        this.response = response;
    }
}
