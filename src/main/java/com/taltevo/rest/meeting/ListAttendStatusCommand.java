/*
 * Selects one meeting reservation and its organization by id. The two boxed Long fields default to
 * null, and the getters and setters read and write them directly with no validation or defaulting.
 */
package com.taltevo.rest.meeting;

/**
 * Parameters of the list attend status request.
 */
public class ListAttendStatusCommand {
    public Long meetingReservationId;
    public Long organizationId;

    public Long getMeetingReservationId() {
        return meetingReservationId;
    }

    public void setMeetingReservationId(Long meetingReservationId) {
        this.meetingReservationId = meetingReservationId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
