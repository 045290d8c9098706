/*
 * Holds a meeting record in full together with details of the meeting it belongs to. These include
 * the record's own id, content, attachments and operator details, and copies of the reservation's
 * subject, date, begin and end times and manager and sponsor user ids. MeetingReservationDetailDTO
 * nests one of these, so several values appear both here and on the reservation, and nothing keeps
 * the two copies in step. List getters return the stored list itself.
 */
package com.taltevo.rest.meeting;

import java.util.List;

/**
 * Data of a meeting record detail info.
 */
public class MeetingRecordDetailInfoDTO {
    /**
     * operateDateTime is a boxed Long whose unit this class does not fix. It is null until set.
     */
    public Long operateDateTime;
    public String operatorName;
    public String memberNamesSummary;
    public String content;
    public List<MeetingAttachmentDTO> meetingAttachments;
    /**
     * meetingReservationId points at a reservation, while id is this record's own key. The two are
     * separate fields, and neither is derived from the other.
     */
    public Long meetingReservationId;
    public Long id;
    public String subject;
    public Long meetingDate;
    /**
     * beginTime and endTime are stored independently. Nothing orders them or checks them against
     * meetingDate.
     */
    public Long beginTime;
    public Long endTime;
    public Long meetingManagerUserId;
    public Long meetingSponsorUserId;
    /**
     * meetingRecordShareDTOS uses the same MeetingInvitationDTO type as the invitation lists. Each
     * entry therefore also has attendStatus and askForLeaveReason fields, which this class neither
     * sets nor reads.
     */
    public List<MeetingInvitationDTO> meetingRecordShareDTOS;
    /**
     * recordWordLimit is a boxed Integer that is never compared with the length of content. Any
     * limit has to be applied by the code that fills or reads the DTO.
     */
    public Integer recordWordLimit;

    public Long getOperateDateTime() {
        return operateDateTime;
    }

    public void setOperateDateTime(Long operateDateTime) {
        this.operateDateTime = operateDateTime;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getMemberNamesSummary() {
        return memberNamesSummary;
    }

    public void setMemberNamesSummary(String memberNamesSummary) {
        this.memberNamesSummary = memberNamesSummary;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<MeetingAttachmentDTO> getMeetingAttachments() {
        return meetingAttachments;
    }

    public void setMeetingAttachments(List<MeetingAttachmentDTO> meetingAttachments) {
        this.meetingAttachments = meetingAttachments;
    }

    public Long getMeetingReservationId() {
        return meetingReservationId;
    }

    public void setMeetingReservationId(Long meetingReservationId) {
        this.meetingReservationId = meetingReservationId;
    }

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

    public Long getMeetingDate() {
        return meetingDate;
    }

    public void setMeetingDate(Long meetingDate) {
        this.meetingDate = meetingDate;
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

    public Long getMeetingManagerUserId() {
        return meetingManagerUserId;
    }

    public void setMeetingManagerUserId(Long meetingManagerUserId) {
        this.meetingManagerUserId = meetingManagerUserId;
    }

    public Long getMeetingSponsorUserId() {
        return meetingSponsorUserId;
    }

    public void setMeetingSponsorUserId(Long meetingSponsorUserId) {
        this.meetingSponsorUserId = meetingSponsorUserId;
    }

    public List<MeetingInvitationDTO> getMeetingRecordShareDTOS() {
        return meetingRecordShareDTOS;
    }

    public void setMeetingRecordShareDTOS(List<MeetingInvitationDTO> meetingRecordShareDTOS) {
        this.meetingRecordShareDTOS = meetingRecordShareDTOS;
    }

    public Integer getRecordWordLimit() {
        return recordWordLimit;
    }

    public void setRecordWordLimit(Integer recordWordLimit) {
        this.recordWordLimit = recordWordLimit;
    }
}
