/*
 * Describes a time span in one meeting room on one date for one organization, together with a
 * meetingReservationId. All six values are boxed Long, null until set, and passed through by plain
 * accessors with no check.
 */
package com.taltevo.rest.meeting;

/**
 * Parameters of the meeting reservation lock time request.
 */
public class MeetingReservationLockTimeCommand {
    public Long organizationId;
    public Long meetingRoomId;
    /**
     * beginTime and endTime are kept as given. This class checks neither their order nor that they
     * fall within meetingDate, so an inverted span reaches the consumer unchanged.
     */
    public Long beginTime;
    public Long endTime;
    public Long meetingDate;
    public Long meetingReservationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getMeetingRoomId() {
        return meetingRoomId;
    }

    public void setMeetingRoomId(Long meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
    }

    public Long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getMeetingDate() {
        return meetingDate;
    }

    public void setMeetingDate(Long meetingDate) {
        this.meetingDate = meetingDate;
    }

    public Long getMeetingReservationId() {
        return meetingReservationId;
    }

    public void setMeetingReservationId(Long meetingReservationId) {
        this.meetingReservationId = meetingReservationId;
    }
}
