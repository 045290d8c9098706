/*
 * Names the meeting reservation to fetch in detail by organization id and reservation id, the same
 * field pair used by the cancel and end reservation commands.
 */
package com.taltevo.rest.meeting;

/**
 * Parameters of the get meeting reservation detail request.
 */
public class GetMeetingReservationDetailCommand {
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
