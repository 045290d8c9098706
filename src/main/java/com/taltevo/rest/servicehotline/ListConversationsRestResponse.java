/*
 * Wraps a ListConversationsResponse as the payload of a RestResponseBase reply, through a public
 * field and its accessors.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.rest.RestResponseBase;

public class ListConversationsRestResponse extends RestResponseBase {
    public ListConversationsResponse response;

    public ListConversationsResponse getResponse() {
        return response;
    }

    public void setResponse(ListConversationsResponse response) {
        this.response = response;
    }
}
