/*
 * Names the meeting record to fetch in detail by organization id and record id. Both are nullable
 * Longs, and neither is checked.
 */
package com.taltevo.rest.meeting;

/**
 * Parameters of the get meeting record detail request.
 */
public class GetMeetingRecordDetailCommand {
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
