/*
 * Extends RestResponseBase with a response field that holds one ListCommentsResponse page of
 * comments.
 */
package com.taltevo.rest.comment;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list comments request.
 */
public class ListCommentsRestResponse extends RestResponseBase {
    public ListCommentsResponse response;

    public ListCommentsResponse getResponse() {
        return response;
    }

    public void setResponse(ListCommentsResponse response) {
        this.response = response;
    }
}
