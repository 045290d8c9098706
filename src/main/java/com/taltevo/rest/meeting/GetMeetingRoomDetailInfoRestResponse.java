package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get meeting room detail info request.
 */
public class GetMeetingRoomDetailInfoRestResponse extends RestResponseBase {
    /**
     * Null until set; the accessors read and write this field directly.
     */
    public MeetingRoomDetailInfoDTO response;

    public MeetingRoomDetailInfoDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingRoomDetailInfoDTO response) {
        this.response = response;
    }
}
