/*
 * Names the group, the user whose join request is rejected, and the rejection text.
 */
package com.taltevo.rest.group;

/**
 * Parameters of the reject join group request request.
 */
public class RejectJoinGroupRequestCommand {
    public Long groupId;
    /**
     * The user id is what sets this apart from RejectJoinGroupInvitation, which carries only the
     * group and the text.
     */
    public Long userId;
    public String rejectText;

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

    public String getRejectText() {
        return rejectText;
    }

    public void setRejectText(String rejectText) {
        this.rejectText = rejectText;
    }
}
