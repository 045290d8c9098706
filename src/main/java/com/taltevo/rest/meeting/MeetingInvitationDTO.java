/*
 * Represents one invitee, identified by sourceId and sourceName, with an avatar link, an
 * attendance status byte and an optional leave reason. Other DTOs in this package reuse it for
 * invitation lists, for single manager and currentUser entries, for attendance groups and for
 * record share lists.
 */
package com.taltevo.rest.meeting;

/**
 * Data of a meeting invitation.
 */
public class MeetingInvitationDTO {
    public Byte attendStatus;
    public String contactAvatar;
    public Long sourceId;
    public String sourceName;
    /**
     * askForLeaveReason is an independent String. Nothing ties it to a particular attendStatus
     * value, so it may be set or null whatever the status is.
     */
    public String askForLeaveReason;

    public Byte getAttendStatus() {
        return attendStatus;
    }

    public void setAttendStatus(Byte attendStatus) {
        this.attendStatus = attendStatus;
    }

    public String getContactAvatar() {
        return contactAvatar;
    }

    public void setContactAvatar(String contactAvatar) {
        this.contactAvatar = contactAvatar;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getAskForLeaveReason() {
        return askForLeaveReason;
    }

    public void setAskForLeaveReason(String askForLeaveReason) {
        this.askForLeaveReason = askForLeaveReason;
    }
}
