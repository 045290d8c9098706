/*
 * Names a group, the users to invite to it, and one invitation text shared by all of them.
 */
package com.taltevo.rest.group;

import java.util.List;

/**
 * Parameters of the invite to join group request.
 */
public class InviteToJoinGroupCommand {
    public Long groupId;
    /**
     * The setter keeps the caller's list itself, so later changes to that list show up here; null
     * or empty lists are not rejected.
     */
    public List<Long> userIds;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    public String invitationText;

    public String getInvitationText() {
        return invitationText;
    }

    public void setInvitationText(String invitationText) {
        this.invitationText = invitationText;
    }
}
