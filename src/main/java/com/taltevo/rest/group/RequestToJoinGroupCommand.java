/*
 * Asks to join a group, naming the group, an inviter id and a request text.
 */
package com.taltevo.rest.group;

/**
 * Parameters of the request to join group request.
 */
public class RequestToJoinGroupCommand {
    public Long groupId;
    /**
     * A Long user id that nothing in this class requires; it is null until set.
     */
    public Long inviterId;
    public String requestText;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getInviterId() {
        return inviterId;
    }

    public void setInviterId(Long inviterId) {
        this.inviterId = inviterId;
    }

    public String getRequestText() {
        return requestText;
    }

    public void setRequestText(String requestText) {
        this.requestText = requestText;
    }
}
