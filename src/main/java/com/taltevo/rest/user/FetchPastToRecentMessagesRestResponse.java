package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class FetchPastToRecentMessagesRestResponse extends RestResponseBase {
    public FetchMessageCommandResponse response;

    public FetchMessageCommandResponse getResponse() {
        return response;
    }

    public void setResponse(FetchMessageCommandResponse response) {
        this.response = response;
    }
}
