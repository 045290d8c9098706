/*
 * Carries one meeting reservation as a flat record of public fields, each with a getter and a
 * setter. Nothing is checked or derived, so any field may be null. Status and the attachment flag
 * are single bytes, the date and the expected begin and end times are Long values, and the
 * sponsor, display status and room are plain strings.
 */
package com.taltevo.rest.meeting;

/**
 * Data of a meeting reservation simple.
 */
public class MeetingReservationSimpleDTO {
    /**
     * The fields are public, so callers may read or write them directly and bypass the accessors;
     * both paths reach the same storage.
     */
    public Long id;
    public String subject;
    public Byte attachmentFlag;
    public Byte status;
    public Long meetingDate;
    public Long expectBeginTime;
    public Long expectEndTime;
    public String sponsorName;
    /**
     * showStatus is a String kept apart from the Byte status; nothing here links the two, so
     * setting one never changes the other.
     */
    public String showStatus;
    public String meetingRoomName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Byte getAttachmentFlag() {
        return attachmentFlag;
    }

    public void setAttachmentFlag(Byte attachmentFlag) {
        this.attachmentFlag = attachmentFlag;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getMeetingDate() {
        return meetingDate;
    }

    public void setMeetingDate(Long meetingDate) {
        this.meetingDate = meetingDate;
    }

    public Long getExpectBeginTime() {
        return expectBeginTime;
    }

    public void setExpectBeginTime(Long expectBeginTime) {
        this.expectBeginTime = expectBeginTime;
    }

    public Long getExpectEndTime() {
        return expectEndTime;
    }

    public void setExpectEndTime(Long expectEndTime) {
        this.expectEndTime = expectEndTime;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public String getMeetingRoomName() {
        return meetingRoomName;
    }

    public void setMeetingRoomName(String meetingRoomName) {
        this.meetingRoomName = meetingRoomName;
    }
}
