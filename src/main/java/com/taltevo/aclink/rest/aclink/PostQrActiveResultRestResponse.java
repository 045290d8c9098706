package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * Response envelope for the QR activation result whose payload type is QueryDoorMessageResponse.
 * The payload stays null until set.
 */
public class PostQrActiveResultRestResponse extends RestResponseBase {

    public QueryDoorMessageResponse response;

    public QueryDoorMessageResponse getResponse() {
        return response;
    }

    public void setResponse(QueryDoorMessageResponse response) {
        this.response = response;
    }

}
