/*
 * Gathers one meeting reservation into a single object. Its status is held both as a Byte and as a
 * display string, alongside the subject, date and expected times, room, participants, attachments
 * and content. It nests a MeetingRecordDetailInfoDTO and reuses MeetingInvitationDTO for both the
 * invitation list and the single manager entry. GetMeetingReservationDetailRestResponse and
 * MeetingReservationLockTimeRestResponse both carry this type. Each accessor reads or replaces one
 * field directly, and list getters expose the stored list rather than a copy.
 */
package com.taltevo.rest.meeting;

import java.util.List;

/**
 * Data of a meeting reservation detail.
 */
public class MeetingReservationDetailDTO {
    /**
     * status and showStatus are independent fields, and setting one does not update the other. A
     * caller that changes status must also set showStatus if the two are to match.
     */
    public Byte status;
    /**
     * meetingRecordDetailInfoDTO may be null. It repeats subject, meetingDate, the manager and
     * sponsor ids and recordWordLimit, and no code here keeps those copies aligned with this
     * object's own fields.
     */
    public MeetingRecordDetailInfoDTO meetingRecordDetailInfoDTO;
    public String showStatus;
    public String subject;
    public Long id;
    public Long meetingDate;
    /**
     * expectBeginTime and expectEndTime are stored as given. No unit is fixed here, and nothing
     * checks that the begin comes before the end or that both fall on meetingDate.
     */
    public Long expectBeginTime;
    public Long expectEndTime;
    public String meetingRoomName;
    /**
     * memberNamesSummary is a single stored String, not rebuilt from invitations. Editing the
     * invitation list leaves it unchanged.
     */
    public String memberNamesSummary;
    public Long meetingSponsorUserId;
    /**
     * meetingManagerUserId is kept apart from the manager entry, and no code in this class ties
     * the manager's sourceId to it.
     */
    public Long meetingManagerUserId;
    public List<MeetingAttachmentDTO> meetingAttachments;
    public String content;
    /**
     * meetingRoomId and meetingRoomName are separate fields. Setting the id neither looks up nor
     * changes the name.
     */
    public Long meetingRoomId;
    public Integer recordWordLimit;
    public List<MeetingInvitationDTO> invitations;
    public MeetingInvitationDTO manager;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public MeetingRecordDetailInfoDTO getMeetingRecordDetailInfoDTO() {
        return meetingRecordDetailInfoDTO;
    }

    public void setMeetingRecordDetailInfoDTO(MeetingRecordDetailInfoDTO meetingRecordDetailInfoDTO) {
        this.meetingRecordDetailInfoDTO = meetingRecordDetailInfoDTO;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getMeetingRoomName() {
        return meetingRoomName;
    }

    public void setMeetingRoomName(String meetingRoomName) {
        this.meetingRoomName = meetingRoomName;
    }

    public String getMemberNamesSummary() {
        return memberNamesSummary;
    }

    public void setMemberNamesSummary(String memberNamesSummary) {
        this.memberNamesSummary = memberNamesSummary;
    }

    public Long getMeetingSponsorUserId() {
        return meetingSponsorUserId;
    }

    public void setMeetingSponsorUserId(Long meetingSponsorUserId) {
        this.meetingSponsorUserId = meetingSponsorUserId;
    }

    public Long getMeetingManagerUserId() {
        return meetingManagerUserId;
    }

    public void setMeetingManagerUserId(Long meetingManagerUserId) {
        this.meetingManagerUserId = meetingManagerUserId;
    }

    public List<MeetingAttachmentDTO> getMeetingAttachments() {
        return meetingAttachments;
    }

    public void setMeetingAttachments(List<MeetingAttachmentDTO> meetingAttachments) {
        this.meetingAttachments = meetingAttachments;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getMeetingRoomId() {
        return meetingRoomId;
    }

    public void setMeetingRoomId(Long meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
    }

    public Integer getRecordWordLimit() {
        return recordWordLimit;
    }

    public void setRecordWordLimit(Integer recordWordLimit) {
        this.recordWordLimit = recordWordLimit;
    }

    public List<MeetingInvitationDTO> getInvitations() {
        return invitations;
    }

    public void setInvitations(List<MeetingInvitationDTO> invitations) {
        this.invitations = invitations;
    }

    public MeetingInvitationDTO getManager() {
        return manager;
    }

    public void setManager(MeetingInvitationDTO manager) {
        this.manager = manager;
    }
}
