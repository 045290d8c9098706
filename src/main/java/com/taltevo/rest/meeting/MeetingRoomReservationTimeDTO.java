/*
 * Marks one reserved span by beginTime and endTime, the meetingDate it falls on and the
 * meetingReservationId that holds it. MeetingRoomReservationDTO collects these per date.
 */
package com.taltevo.rest.meeting;

/**
 * Data of a meeting room reservation time.
 */
public class MeetingRoomReservationTimeDTO {
    /**
     * The span bounds are stored as given. No check orders them or keeps them on meetingDate, and
     * meetingDate here is not tied to the date of the enclosing MeetingRoomReservationDTO.
     */
    public Long beginTime;
    public Long endTime;
    public Long meetingDate;
    public Long meetingReservationId;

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
