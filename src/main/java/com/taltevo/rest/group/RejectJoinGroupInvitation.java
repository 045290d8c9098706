/*
 * Rejects an invitation to a group, given by group id and reject text; unlike
 * RejectJoinGroupRequestCommand, it has no user id field.
 */
package com.taltevo.rest.group;

/**
 * Reject join group invitation.
 */
public class RejectJoinGroupInvitation {
    public Long groupId;
    public String rejectText;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getRejectText() {
        return rejectText;
    }

    public void setRejectText(String rejectText) {
        this.rejectText = rejectText;
    }
}
