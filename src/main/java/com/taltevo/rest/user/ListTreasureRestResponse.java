package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class ListTreasureRestResponse extends RestResponseBase {
    public ListTreasureResponse response;

    public ListTreasureResponse getResponse() {
        return response;
    }

    public void setResponse(ListTreasureResponse response) {
        this.response = response;
    }
}
