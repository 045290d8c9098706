package com.taltevo.rest.ui.launchpad;

import com.taltevo.rest.RestResponseBase;

public class LaunchpadGetMoreItemsBySceneRestResponse extends RestResponseBase {
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
