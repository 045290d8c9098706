/*
 * Carries only the id of the group whose join invitation is being accepted.
 */
package com.taltevo.rest.group;

/**
 * Accept join group invitation.
 */
public class AcceptJoinGroupInvitation {
    public Long groupId;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
