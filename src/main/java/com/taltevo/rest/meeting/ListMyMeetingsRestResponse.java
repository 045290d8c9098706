package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list my meetings request.
 */
public class ListMyMeetingsRestResponse extends RestResponseBase {
    /**
     * The envelope wraps a reply object, which in turn wraps the reservation list.
     */
    public ListMyMeetingsResponse response;

    public ListMyMeetingsResponse getResponse() {
        return response;
    }

    public void setResponse(ListMyMeetingsResponse response) {
        this.response = response;
    }
}
