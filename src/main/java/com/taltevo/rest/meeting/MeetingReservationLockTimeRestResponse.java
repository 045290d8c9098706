package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the meeting reservation lock time request.
 */
public class MeetingReservationLockTimeRestResponse extends RestResponseBase {
    /**
     * The reply carries the full reservation detail, not just the locked times.
     */
    public MeetingReservationDetailDTO response;

    public MeetingReservationDetailDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingReservationDetailDTO response) {
        this.response = response;
    }
}
