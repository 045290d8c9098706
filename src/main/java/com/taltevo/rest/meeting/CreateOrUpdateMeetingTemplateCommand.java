/*
 * Carries the data for creating or updating a meeting template: its id, organization, subject,
 * invitations, content, attachments and meeting manager detail id. Its fields overlap with those
 * of the reservation command, minus the room, date and times.
 */
package com.taltevo.rest.meeting;

import java.util.List;

/**
 * Parameters of the create or update meeting template request.
 */
public class CreateOrUpdateMeetingTemplateCommand {
    /**
     * A nullable id; this class holds no logic that uses it to choose between create and update.
     */
    public Long id;
    public Long organizationId;
    public String subject;
    /**
     * The invitation and attachment lists are stored and returned as the same references, with no
     * copying or null checks.
     */
    public List<MeetingInvitationDTO> invitations;
    public String content;
    public List<MeetingAttachmentDTO> attachments;
    /**
     * The same field as on the reservation command, carried as a nullable Long.
     */
    public Long meetingManagerDetailId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public List<MeetingInvitationDTO> getInvitations() {
        return invitations;
    }

    public void setInvitations(List<MeetingInvitationDTO> invitations) {
        this.invitations = invitations;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<MeetingAttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<MeetingAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public Long getMeetingManagerDetailId() {
        return meetingManagerDetailId;
    }

    public void setMeetingManagerDetailId(Long meetingManagerDetailId) {
        this.meetingManagerDetailId = meetingManagerDetailId;
    }
}
