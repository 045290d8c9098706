/*
 * Puts one RecentMessagesResponse page inside the RestResponseBase envelope; readers reach its
 * messages and anchor through the response field.
 */
package com.taltevo.rest.pusher;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the recent messages request.
 */
public class RecentMessagesRestResponse extends RestResponseBase {
    public RecentMessagesResponse response;

    public RecentMessagesResponse getResponse() {
        return response;
    }

    public void setResponse(RecentMessagesResponse response) {
        this.response = response;
    }
}
