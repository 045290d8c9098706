/*
 * Extends RestResponseBase and wraps a WeigenQrInfoResponse in its response field, which is null
 * until assigned.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.rest.RestResponseBase;

public class GetWeigenQrInfoRestResponse  extends RestResponseBase{
    public WeigenQrInfoResponse response;

    public WeigenQrInfoResponse getResponse() {
        return response;
    }

    public void setResponse(WeigenQrInfoResponse response) {
        this.response = response;
    }
}
