package com.taltevo.rest.meeting;

import java.util.List;

/**
 * Reply of the list my meetings request.
 */
public class ListMyMeetingsResponse {
    /**
     * A bare list with no paging offset, so the caller tracks its own offset.
     */
    public List<MeetingReservationSimpleDTO> dtos;

    public List<MeetingReservationSimpleDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<MeetingReservationSimpleDTO> dtos) {
        this.dtos = dtos;
    }
}
