/*
 * Extends RestResponseBase with a FetchMessageCommandResponse response field that holds the
 * fetched messages and the next page anchor.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is FetchMessageCommandResponse.
 */
public class FetchPastToRecentMessagesRestResponse extends RestResponseBase {
    public FetchMessageCommandResponse response;

    public FetchMessageCommandResponse getResponse() {
        return response;
    }

    public void setResponse(FetchMessageCommandResponse response) {
        this.response = response;
    }
}
