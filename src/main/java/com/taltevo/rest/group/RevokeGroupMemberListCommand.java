/*
 * Names one group and a list of user ids to revoke together, with no text field.
 */
package com.taltevo.rest.group;

import java.util.ArrayList;

/**
 * Parameters of the revoke group member list request.
 */
public class RevokeGroupMemberListCommand {
    public Long groupId;
    /**
     * Typed as ArrayList rather than List, so callers pass that class or a subclass; the setter
     * keeps the given list itself.
     */
    public ArrayList<Long> userIds;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public ArrayList<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(ArrayList<Long> userIds) {
        this.userIds = userIds;
    }
}
