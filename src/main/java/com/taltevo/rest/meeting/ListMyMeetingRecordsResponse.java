package com.taltevo.rest.meeting;

import java.util.List;

/**
 * Reply of the list my meeting records request.
 */
public class ListMyMeetingRecordsResponse {
    /**
     * This reply carries no next-offset field, unlike the template reply.
     */
    public List<MeetingRecordSimpleInfoDTO> dtos;

    public List<MeetingRecordSimpleInfoDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<MeetingRecordSimpleInfoDTO> dtos) {
        this.dtos = dtos;
    }
}
