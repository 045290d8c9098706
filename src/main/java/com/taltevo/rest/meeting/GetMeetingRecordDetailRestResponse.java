package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get meeting record detail request.
 */
public class GetMeetingRecordDetailRestResponse extends RestResponseBase {
    /**
     * Same payload type as CreateMeetingRecordRestResponse; null until set.
     */
    public MeetingRecordDetailInfoDTO response;

    public MeetingRecordDetailInfoDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingRecordDetailInfoDTO response) {
        this.response = response;
    }
}
