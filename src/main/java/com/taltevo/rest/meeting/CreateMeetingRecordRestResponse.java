/*
 * Wraps a MeetingRecordDetailInfoDTO in the shared RestResponseBase envelope. The payload sits in
 * the response field and is null until set.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the create meeting record request.
 */
public class CreateMeetingRecordRestResponse extends RestResponseBase {
    public MeetingRecordDetailInfoDTO response;

    public MeetingRecordDetailInfoDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingRecordDetailInfoDTO response) {
        this.response = response;
    }
}
