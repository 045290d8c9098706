/*
 * Returns a meeting's attendance as a list of MeetingAttendStatusDTO together with a recorded
 * byte, rendered through StringHelper.toJsonString.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListAttendStatusResponse {
    /**
     * recorded is a nullable Byte whose values are not interpreted here, and it is set separately
     * from the status list.
     */
    public Byte recorded;
    public List<MeetingAttendStatusDTO> meetingAttendStatusDTOS;

    public ListAttendStatusResponse() {
    }

    public List<MeetingAttendStatusDTO> getMeetingAttendStatusDTOS() {
        return meetingAttendStatusDTOS;
    }

    public Byte getRecorded() {
        return recorded;
    }

    public void setMeetingAttendStatusDTOS(List<MeetingAttendStatusDTO> meetingAttendStatusDTOS) {
        this.meetingAttendStatusDTOS = meetingAttendStatusDTOS;
    }

    public void setRecorded(Byte recorded) {
        this.recorded = recorded;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
