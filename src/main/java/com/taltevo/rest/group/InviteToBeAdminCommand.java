/*
 * Names the group and the user invited to become admin, with optional invitation text.
 */
package com.taltevo.rest.group;

/**
 * Parameters of the invite to be admin request.
 */
public class InviteToBeAdminCommand {
    public Long groupId;
    /**
     * Takes a single user id, whereas InviteToJoinGroupCommand takes a list of user ids.
     */
    public Long userId;
    public String invitationText;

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

    public String getInvitationText() {
        return invitationText;
    }

    public void setInvitationText(String invitationText) {
        this.invitationText = invitationText;
    }
}
