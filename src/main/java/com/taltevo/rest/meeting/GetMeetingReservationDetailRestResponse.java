package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get meeting reservation detail request.
 */
public class GetMeetingReservationDetailRestResponse extends RestResponseBase {
    /**
     * Null until set; the accessors read and write this field directly.
     */
    public MeetingReservationDetailDTO response;

    public MeetingReservationDetailDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingReservationDetailDTO response) {
        this.response = response;
    }
}
