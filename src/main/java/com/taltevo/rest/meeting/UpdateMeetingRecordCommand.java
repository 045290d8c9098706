/*
 * Holds the inputs for changing a meeting record: its content, the record and organization ids,
 * and lists of share entries and attachments. Fields are public and also have getters and setters,
 * so callers can set values either way, and no setter checks or copies its input.
 */
package com.taltevo.rest.meeting;

import java.util.List;

/**
 * Parameters of the update meeting record request.
 */
public class UpdateMeetingRecordCommand {
    /**
     * Any field may stay null, because nothing here supplies defaults or validates.
     */
    public String content;
    public Long organizationId;
    public Long meetingRecordId;
    /**
     * Elements are MeetingInvitationDTO, and the getter returns this same list reference, so
     * changes made through it show in the command.
     */
    public List<MeetingInvitationDTO> meetingRecordShareDTOS;
    public List<MeetingAttachmentDTO> meetingAttachments;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getMeetingRecordId() {
        return meetingRecordId;
    }

    public void setMeetingRecordId(Long meetingRecordId) {
        this.meetingRecordId = meetingRecordId;
    }

    public List<MeetingInvitationDTO> getMeetingRecordShareDTOS() {
        return meetingRecordShareDTOS;
    }

    public void setMeetingRecordShareDTOS(List<MeetingInvitationDTO> meetingRecordShareDTOS) {
        this.meetingRecordShareDTOS = meetingRecordShareDTOS;
    }

    public List<MeetingAttachmentDTO> getMeetingAttachments() {
        return meetingAttachments;
    }

    public void setMeetingAttachments(List<MeetingAttachmentDTO> meetingAttachments) {
        this.meetingAttachments = meetingAttachments;
    }
}
