/*
 * Names the meeting record to delete by organization id and record id, both nullable Longs that
 * the setters store without any check.
 */
package com.taltevo.rest.meeting;

/**
 * Parameters of the delete meeting record request.
 */
public class DeleteMeetingRecordCommand {
    public Long organizationId;
    public Long meetingRecordId;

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
}
