/*
 * Names the meeting reservation to end by organization id and reservation id, the same pair of
 * fields used by CancelMeetingReservationCommand.
 */
package com.taltevo.rest.meeting;

/**
 * Parameters of the end meeting reservation request.
 */
public class EndMeetingReservationCommand {
    public Long organizationId;
    public Long meetingReservationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getMeetingReservationId() {
        return meetingReservationId;
    }

    public void setMeetingReservationId(Long meetingReservationId) {
        this.meetingReservationId = meetingReservationId;
    }
}
