/*
 * Carries the data for creating a meeting record: its content, the organization and reservation it
 * belongs to, the people it is shared with, and its attachments. Each setter stores the value it
 * is given, with no checks.
 */
package com.taltevo.rest.meeting;

import java.util.List;

/**
 * Parameters of the create meeting record request.
 */
public class CreateMeetingRecordCommand {
    public String content;
    /**
     * The share targets reuse MeetingInvitationDTO, the same type that the reservation and
     * template commands use for invitations.
     */
    public List<MeetingInvitationDTO> meetingRecordShareDTOS;
    public Long organizationId;
    public Long meetingReservationId;
    /**
     * Attachments here and in CreateOrUpdateMeetingTemplateCommand share the MeetingAttachmentDTO
     * type, though the field names differ.
     */
    public List<MeetingAttachmentDTO> meetingAttachments;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<MeetingInvitationDTO> getMeetingRecordShareDTOS() {
        return meetingRecordShareDTOS;
    }

    public void setMeetingRecordShareDTOS(List<MeetingInvitationDTO> meetingRecordShareDTOS) {
        this.meetingRecordShareDTOS = meetingRecordShareDTOS;
    }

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

    public List<MeetingAttachmentDTO> getMeetingAttachments() {
        return meetingAttachments;
    }

    public void setMeetingAttachments(List<MeetingAttachmentDTO> meetingAttachments) {
        this.meetingAttachments = meetingAttachments;
    }
}
