package com.taltevo.rest.group;

/**
 * Reject join group invitation.
 */
public class RejectJoinGroupInvitation {
    public Long groupId;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
