/*
 * Summarizes one meeting reservation with its id, subject, room name, content text and a mark
 * given as a label and a color string. ListMyUnfinishedMeetingsRestResponse carries a list of
 * these, and each accessor reads or replaces one field with no check.
 */
package com.taltevo.rest.meeting;

/**
 * Data of a meeting dashboard.
 */
public class MeetingDashboardDTO {
    /**
     * meetingReservationId is a boxed Long that stays null until setMeetingReservationId runs. It
     * is declared first, but its accessors come last, and that order has no effect on how they
     * behave.
     */
    public Long meetingReservationId;
    public String subject;
    public String markLabel;
    /**
     * markColor is a free String. No color format is checked, so any text or null passes through.
     */
    public String markColor;
    public String meetingRoomName;
    public String content;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMarkLabel() {
        return markLabel;
    }

    public void setMarkLabel(String markLabel) {
        this.markLabel = markLabel;
    }

    public String getMarkColor() {
        return markColor;
    }

    public void setMarkColor(String markColor) {
        this.markColor = markColor;
    }

    public String getMeetingRoomName() {
        return meetingRoomName;
    }

    public void setMeetingRoomName(String meetingRoomName) {
        this.meetingRoomName = meetingRoomName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getMeetingReservationId() {
        return meetingReservationId;
    }

    public void setMeetingReservationId(Long meetingReservationId) {
        this.meetingReservationId = meetingReservationId;
    }
}
