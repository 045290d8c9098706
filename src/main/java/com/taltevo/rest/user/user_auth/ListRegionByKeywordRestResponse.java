package com.taltevo.rest.user.user_auth;

import com.taltevo.rest.RestResponseBase;

public class ListRegionByKeywordRestResponse extends RestResponseBase {
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
