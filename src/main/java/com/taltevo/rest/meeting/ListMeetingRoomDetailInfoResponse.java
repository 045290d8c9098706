package com.taltevo.rest.meeting;

import java.util.List;

/**
 * Reply of the list meeting room detail info request.
 */
public class ListMeetingRoomDetailInfoResponse {
    public List<MeetingRoomDetailInfoDTO> dtos;

    /**
     * Returns the stored list itself, not a copy, so edits through it change this reply.
     */
    public List<MeetingRoomDetailInfoDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<MeetingRoomDetailInfoDTO> dtos) {
        this.dtos = dtos;
    }
}
