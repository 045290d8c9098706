package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetUserTreasureNewRestResponse extends RestResponseBase {
    public GetUserTreasureNewResponse response;

    public GetUserTreasureNewResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserTreasureNewResponse response) {
        this.response = response;
    }
}
