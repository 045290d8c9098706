/*
 * Envelope whose response field carries the message page and next anchor on top of the
 * RestResponseBase fields.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list moment messages request.
 */
public class ListMomentMessagesRestResponse extends RestResponseBase {
    public ListMomentMessagesResponse response;

    public ListMomentMessagesResponse getResponse() {
        return response;
    }

    public void setResponse(ListMomentMessagesResponse response) {
        this.response = response;
    }
}
