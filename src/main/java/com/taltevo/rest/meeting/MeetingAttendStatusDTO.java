/*
 * Groups invitations under one attendance state, given by a Byte id, a display name, a count and
 * the list of MeetingInvitationDTO entries in that group.
 */
package com.taltevo.rest.meeting;

import java.util.List;

/**
 * Data of a meeting attend status.
 */
public class MeetingAttendStatusDTO {
    public Byte id;
    public String name;
    /**
     * count is set separately from meetingInvitationDTOS, and nothing here keeps it equal to the
     * list size. If only one of them is updated, the two can disagree.
     */
    public Integer count;
    public List<MeetingInvitationDTO> meetingInvitationDTOS;

    public Byte getId() {
        return id;
    }

    public void setId(Byte id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<MeetingInvitationDTO> getMeetingInvitationDTOS() {
        return meetingInvitationDTOS;
    }

    public void setMeetingInvitationDTOS(List<MeetingInvitationDTO> meetingInvitationDTOS) {
        this.meetingInvitationDTOS = meetingInvitationDTOS;
    }
}
