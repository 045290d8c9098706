/*
 * Extends RestResponseBase with a single GetProtocolUrlResponse payload. The payload stays null
 * until setResponse stores one.
 */
package com.taltevo.rest.service_agreement;

import com.taltevo.rest.RestResponseBase;

public class GetProtocolUrlsRestResponse extends RestResponseBase {

    public GetProtocolUrlResponse response;

    public GetProtocolUrlResponse getResponse() {
        return response;
    }

    public void setResponse(GetProtocolUrlResponse response) {
        this.response = response;
    }
}
