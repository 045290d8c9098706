/*
 * Wraps a StartConversationsResponse in the REST response type by extending RestResponseBase; the
 * payload stays null until setResponse is called.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.rest.RestResponseBase;

public class StartConversationRestResponse extends RestResponseBase {

    public StartConversationsResponse response;

    public StartConversationRestResponse() {
    }

    public StartConversationsResponse getResponse() {
        return response;
    }

    public void setResponse(StartConversationsResponse response) {
        this.response = response;
    }
}
