package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class GetYellowPageTopicRestResponse extends RestResponseBase {
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
