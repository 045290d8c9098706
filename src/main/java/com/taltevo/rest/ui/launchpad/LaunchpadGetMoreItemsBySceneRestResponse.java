package com.taltevo.rest.ui.launchpad;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of a launchpad get more items by scene call.
 */
public class LaunchpadGetMoreItemsBySceneRestResponse extends RestResponseBase {
    /**
     * Typed as Object, so callers must cast the payload themselves.
     */
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
