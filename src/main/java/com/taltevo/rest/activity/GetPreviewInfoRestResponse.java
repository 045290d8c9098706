/*
 * Wraps a GetPreviewInfoResponse payload in the RestResponseBase type. The public payload field
 * starts null until it is assigned directly or through setResponse.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class GetPreviewInfoRestResponse extends RestResponseBase {
    public GetPreviewInfoResponse response;

    public GetPreviewInfoRestResponse() {
    }

    public GetPreviewInfoResponse getResponse() {
        return response;
    }

    public void setResponse(GetPreviewInfoResponse response) {
        this.response = response;
    }
}
