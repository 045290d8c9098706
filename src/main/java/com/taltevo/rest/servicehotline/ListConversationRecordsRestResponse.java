/*
 * Wraps a ListConversationRecordsResponse as the payload of a RestResponseBase reply, held in a
 * public field with its accessors.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.rest.RestResponseBase;

public class ListConversationRecordsRestResponse extends RestResponseBase {
    public ListConversationRecordsResponse response;

    public ListConversationRecordsResponse getResponse() {
        return response;
    }

    public void setResponse(ListConversationRecordsResponse response) {
        this.response = response;
    }
}
