/*
 * Envelope whose response field carries the moments page, anchor and message count beside the
 * RestResponseBase fields.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list moments request.
 */
public class ListMomentsRestResponse extends RestResponseBase {
    public ListMomentsResponse response;

    public ListMomentsResponse getResponse() {
        return response;
    }

    public void setResponse(ListMomentsResponse response) {
        this.response = response;
    }
}
