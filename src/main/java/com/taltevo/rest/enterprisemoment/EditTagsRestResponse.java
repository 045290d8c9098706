/*
 * Envelope for a tag edit whose payload is a ListTagsResponse, the same tag list type that
 * ListTagsRestResponse returns.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the edit tags request.
 */
public class EditTagsRestResponse extends RestResponseBase {
    public ListTagsResponse response;

    public ListTagsResponse getResponse() {
        return response;
    }

    public void setResponse(ListTagsResponse response) {
        this.response = response;
    }
}
