package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list meeting room detail infos by day request.
 */
public class ListMeetingRoomDetailInfosByDayRestResponse extends RestResponseBase {
    /**
     * The payload is one level down, so readers reach the rooms through response.dtos.
     */
    public ListMeetingRoomDetailInfoResponse response;

    public ListMeetingRoomDetailInfoResponse getResponse() {
        return response;
    }

    public void setResponse(ListMeetingRoomDetailInfoResponse response) {
        this.response = response;
    }
}
