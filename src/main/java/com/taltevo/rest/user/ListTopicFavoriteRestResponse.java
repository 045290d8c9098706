package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class ListTopicFavoriteRestResponse extends RestResponseBase {
    public ListPostResponse response;

    public ListPostResponse getResponse() {
        return response;
    }

    public void setResponse(ListPostResponse response) {
        this.response = response;
    }
}
