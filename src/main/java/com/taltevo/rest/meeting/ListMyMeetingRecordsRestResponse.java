package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list my meeting records request.
 */
public class ListMyMeetingRecordsRestResponse extends RestResponseBase {
    /**
     * The public field and the setter write the same reference, so either one replaces the whole
     * reply.
     */
    public ListMyMeetingRecordsResponse response;

    public ListMyMeetingRecordsResponse getResponse() {
        return response;
    }

    public void setResponse(ListMyMeetingRecordsResponse response) {
        this.response = response;
    }
}
