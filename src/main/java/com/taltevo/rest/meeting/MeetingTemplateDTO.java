/*
 * Holds a meeting template with its subject, content, invited people, a manager, attachments and
 * an id, plus display values that summarize those parts. The same MeetingInvitationDTO type serves
 * for each invitation, for manager and for currentUser. GetMeetingTemplateByIdRestResponse carries
 * one of these, and ListMyMeetingTemplateResponse carries a page of them. List getters return the
 * stored list itself.
 */
package com.taltevo.rest.meeting;

import java.util.List;

/**
 * Data of a meeting template.
 */
public class MeetingTemplateDTO {
    public String subject;
    public List<MeetingInvitationDTO> invitations;
    public String content;
    /**
     * currentUser is a separate MeetingInvitationDTO. Nothing here requires it to appear in
     * invitations or to differ from manager.
     */
    public MeetingInvitationDTO currentUser;
    public MeetingInvitationDTO manager;
    public List<MeetingAttachmentDTO> attachments;
    public Long id;
    /**
     * invitationNames, managerName and invitationCount are stored summaries and are not derived
     * from invitations or manager. For example, after a three-entry list is replaced by a
     * two-entry one, invitationCount still reads 3 until setInvitationCount is called.
     */
    public String invitationNames;
    public String managerName;
    public Integer invitationCount;
    /**
     * attachmentFlag is kept apart from attachments. A null or empty list does not clear it.
     */
    public Byte attachmentFlag;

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

    public MeetingInvitationDTO getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(MeetingInvitationDTO currentUser) {
        this.currentUser = currentUser;
    }

    public MeetingInvitationDTO getManager() {
        return manager;
    }

    public void setManager(MeetingInvitationDTO manager) {
        this.manager = manager;
    }

    public List<MeetingAttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<MeetingAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getInvitationNames() {
        return invitationNames;
    }

    public void setInvitationNames(String invitationNames) {
        this.invitationNames = invitationNames;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public Integer getInvitationCount() {
        return invitationCount;
    }

    public void setInvitationCount(Integer invitationCount) {
        this.invitationCount = invitationCount;
    }

    public Byte getAttachmentFlag() {
        return attachmentFlag;
    }

    public void setAttachmentFlag(Byte attachmentFlag) {
        this.attachmentFlag = attachmentFlag;
    }
}
