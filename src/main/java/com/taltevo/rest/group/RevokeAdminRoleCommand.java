/*
 * Names the group, the admin whose role is revoked, and a revoke text; its fields match
 * RevokeGroupMemberCommand one for one.
 */
package com.taltevo.rest.group;

/**
 * Parameters of the revoke admin role request.
 */
public class RevokeAdminRoleCommand {
    public Long groupId;
    public Long userId;
    /**
     * Free text, with no length check in this class.
     */
    public String revokeText;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getRevokeText() {
        return revokeText;
    }

    public void setRevokeText(String revokeText) {
        this.revokeText = revokeText;
    }
}
