/*
 * Carries five boxed Long inputs that pick one meeting room on one date and a time window inside
 * that date. Every field starts as null and stays null until its setter runs, so a consumer must
 * treat a missing value as absent rather than zero. Each getter returns the field as stored, and
 * each setter overwrites it with no check.
 */
package com.taltevo.rest.meeting;

/**
 * Parameters of the get meeting reservation simple by time unit request.
 */
public class GetMeetingReservationSimpleByTimeUnitCommand {
    public Long organizationId;
    public Long meetingDate;
    public Long meetingRoomId;
    /**
     * cellBeginTime and cellEndTime are never compared here, so an inverted or empty window passes
     * through unchanged.
     */
    public Long cellBeginTime;
    public Long cellEndTime;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getMeetingDate() {
        return meetingDate;
    }

    public void setMeetingDate(Long meetingDate) {
        this.meetingDate = meetingDate;
    }

    public Long getMeetingRoomId() {
        return meetingRoomId;
    }

    public void setMeetingRoomId(Long meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
    }

    public Long getCellBeginTime() {
        return cellBeginTime;
    }

    public void setCellBeginTime(Long cellBeginTime) {
        this.cellBeginTime = cellBeginTime;
    }

    public Long getCellEndTime() {
        return cellEndTime;
    }

    public void setCellEndTime(Long cellEndTime) {
        this.cellEndTime = cellEndTime;
    }
}
