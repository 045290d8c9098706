/*
 * Carries the data for creating or updating a meeting reservation: organization, reservation and
 * room ids, a date, expected begin and end times, subject, content, invitations and a meeting
 * manager detail id. One class serves both create and update, the code here does not decide which
 * happens, and every field may be null.
 */
package com.taltevo.rest.meeting;

import java.util.List;

/**
 * Parameters of the create or update meeting reservation request.
 */
public class CreateOrUpdateMeetingReservationCommand {
    public Long organizationId;
    /**
     * Nullable, since the class serves both create and update; this class does not itself choose
     * between them.
     */
    public Long meetingReservationId;
    public Long meetingRoomId;
    /**
     * The date and times are bare Long values with no unit or zone stated here. Nothing checks
     * that expectBeginTime comes before expectEndTime or falls on meetingDate.
     */
    public Long meetingDate;
    public Long expectBeginTime;
    public Long expectEndTime;
    public String subject;
    public String content;
    /**
     * The list reference is stored as given, so later changes to the caller's list show through
     * the getter.
     */
    public List<MeetingInvitationDTO> invitations;
    public Long meetingManagerDetailId;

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

    public Long getMeetingRoomId() {
        return meetingRoomId;
    }

    public void setMeetingRoomId(Long meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<MeetingInvitationDTO> getInvitations() {
        return invitations;
    }

    public void setInvitations(List<MeetingInvitationDTO> invitations) {
        this.invitations = invitations;
    }

    public Long getMeetingManagerDetailId() {
        return meetingManagerDetailId;
    }

    public void setMeetingManagerDetailId(Long meetingManagerDetailId) {
        this.meetingManagerDetailId = meetingManagerDetailId;
    }
}
