/*
 * Request that edits attendance for one meeting reservation in an organization, carrying the
 * invitations to change as a list of MeetingInvitationDTO.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

import java.util.List;

public class EditAttendStatusCommand {
    public Long meetingReservationId;
    public Long organizationId;
    /**
     * The setter stores the caller's list by reference, so later changes to that list show through
     * getMeetingInvitationDTOs; null and empty lists are accepted as is.
     */
    public List<MeetingInvitationDTO> meetingInvitationDTOs;

    public EditAttendStatusCommand() {
    }

    public List<MeetingInvitationDTO> getMeetingInvitationDTOs() {
        return meetingInvitationDTOs;
    }

    public Long getMeetingReservationId() {
        return meetingReservationId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setMeetingInvitationDTOs(List<MeetingInvitationDTO> meetingInvitationDTOs) {
        this.meetingInvitationDTOs = meetingInvitationDTOs;
    }

    public void setMeetingReservationId(Long meetingReservationId) {
        this.meetingReservationId = meetingReservationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
