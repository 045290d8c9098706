package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * Reply envelope of the list my unfinished meetings request.
 */
public class ListMyUnfinishedMeetingsRestResponse extends RestResponseBase {
    /**
     * Here the payload is the list itself, not a wrapper object as in the other envelopes.
     */
    public List<MeetingDashboardDTO> response;

    public List<MeetingDashboardDTO> getResponse() {
        return response;
    }

    public void setResponse(List<MeetingDashboardDTO> response) {
        this.response = response;
    }
}
