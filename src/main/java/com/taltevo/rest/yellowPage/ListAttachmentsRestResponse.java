/*
 * REST envelope whose typed payload is a ListAttachmentsResponse, added to the RestResponseBase
 * fields.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListAttachmentsResponse.
 */
public class ListAttachmentsRestResponse extends RestResponseBase {
    public ListAttachmentsResponse response;

    public ListAttachmentsResponse getResponse() {
        return response;
    }

    public void setResponse(ListAttachmentsResponse response) {
        this.response = response;
    }
}
