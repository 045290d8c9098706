/*
 * Envelope subclassing RestResponseBase whose response field holds the activity the cancel sign-up
 * request returns, null until set.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the cancel signup request.
 */
public class CancelSignupRestResponse extends RestResponseBase {
    public ActivityDTO response;

    public ActivityDTO getResponse() {
        return response;
    }

    public void setResponse(ActivityDTO response) {
        this.response = response;
    }
}
