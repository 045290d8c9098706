package com.taltevo.rest.launchpad;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get launch pad items request.
 */
public class GetLaunchPadItemsRestResponse extends RestResponseBase {
    /**
     * Wraps a second-level reply, so items are at response.launchPadItems; either level may be
     * null.
     */
    public GetLaunchPadItemsCommandResponse response;

    public GetLaunchPadItemsCommandResponse getResponse() {
        return response;
    }

    public void setResponse(GetLaunchPadItemsCommandResponse response) {
        this.response = response;
    }
}
