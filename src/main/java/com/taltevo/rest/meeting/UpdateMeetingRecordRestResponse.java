/*
 * Extends RestResponseBase and adds one MeetingRecordDetailInfoDTO payload.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the update meeting record request.
 */
public class UpdateMeetingRecordRestResponse extends RestResponseBase {
    /**
     * Public like its accessors, and null until set.
     */
    public MeetingRecordDetailInfoDTO response;

    public MeetingRecordDetailInfoDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingRecordDetailInfoDTO response) {
        this.response = response;
    }
}
