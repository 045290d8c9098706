/*
 * Puts a PollShowResultResponse inside the RestResponseBase envelope; the payload sits in the
 * public response field.
 */
package com.taltevo.rest.poll;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the show result request.
 */
public class ShowResultRestResponse extends RestResponseBase {
    public PollShowResultResponse response;

    public PollShowResultResponse getResponse() {
        return response;
    }

    public void setResponse(PollShowResultResponse response) {
        this.response = response;
    }
}
