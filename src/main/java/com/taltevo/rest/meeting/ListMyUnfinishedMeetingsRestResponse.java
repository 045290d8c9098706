package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list my unfinished meetings request.
 */
public class ListMyUnfinishedMeetingsRestResponse extends RestResponseBase {
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
