package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get remain broadcast count request.
 */
public class GetRemainBroadcastCountRestResponse extends RestResponseBase {
    /**
     * Boxed Integer, so a missing count is null, not 0.
     */
    public Integer response;

    public Integer getResponse() {
        return response;
    }

    public void setResponse(Integer response) {
        this.response = response;
    }
}
