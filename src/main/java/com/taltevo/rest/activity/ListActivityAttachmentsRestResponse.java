/*
 * Envelope extending RestResponseBase that carries a ListActivityAttachmentsResponse, the
 * attachment page plus its next anchor, in its response field.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list activity attachments request.
 */
public class ListActivityAttachmentsRestResponse extends RestResponseBase {
    public ListActivityAttachmentsResponse response;

    public ListActivityAttachmentsResponse getResponse() {
        return response;
    }

    public void setResponse(ListActivityAttachmentsResponse response) {
        this.response = response;
    }
}
