/*
 * Holds a room id, an organization id and a start and end date that bound the room query. All four
 * are boxed Long, so each is null until set. The accessors pass values through unchanged, with no
 * range or order check between queryStartDate and queryEndDate.
 */
package com.taltevo.rest.meeting;

/**
 * Parameters of the get meeting room detail request.
 */
public class GetMeetingRoomDetailCommand {
    public Long meetingRoomId;
    public Long organizationId;
    public Long queryStartDate;
    public Long queryEndDate;

    public Long getMeetingRoomId() {
        return meetingRoomId;
    }

    public void setMeetingRoomId(Long meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getQueryStartDate() {
        return queryStartDate;
    }

    public void setQueryStartDate(Long queryStartDate) {
        this.queryStartDate = queryStartDate;
    }

    public Long getQueryEndDate() {
        return queryEndDate;
    }

    public void setQueryEndDate(Long queryEndDate) {
        this.queryEndDate = queryEndDate;
    }
}
