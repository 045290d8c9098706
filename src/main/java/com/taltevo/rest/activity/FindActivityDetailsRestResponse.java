package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the find activity details request.
 */
public class FindActivityDetailsRestResponse extends RestResponseBase {
    /**
     * Wraps ActivityListResponse, so the details reply carries activity, nextAnchor, creatorFlag
     * and roster.
     */
    public ActivityListResponse response;

    public ActivityListResponse getResponse() {
        return response;
    }

    public void setResponse(ActivityListResponse response) {
        this.response = response;
    }
}
