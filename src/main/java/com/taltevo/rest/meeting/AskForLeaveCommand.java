/*
 * Request to ask for leave from a meeting reservation within an organization, with a leave type
 * code, its display name and a free-text reason.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

public class AskForLeaveCommand {
    public Long meetingReservationId;
    public Long organizationId;
    /**
     * MeetingLeaveType.fromCode maps this byte to 0 other, 1 evection or 2 holiday and returns
     * null for null or any other value; leaveTypeName is a separate field, and nothing here keeps
     * it in step with the code.
     */
    public Byte leaveType;
    public String leaveTypeName;
    public String reason;

    public AskForLeaveCommand() {
    }

    public Byte getLeaveType() {
        return leaveType;
    }

    public String getLeaveTypeName() {
        return leaveTypeName;
    }

    public Long getMeetingReservationId() {
        return meetingReservationId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public String getReason() {
        return reason;
    }

    public void setLeaveType(Byte leaveType) {
        this.leaveType = leaveType;
    }

    public void setLeaveTypeName(String leaveTypeName) {
        this.leaveTypeName = leaveTypeName;
    }

    public void setMeetingReservationId(Long meetingReservationId) {
        this.meetingReservationId = meetingReservationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
