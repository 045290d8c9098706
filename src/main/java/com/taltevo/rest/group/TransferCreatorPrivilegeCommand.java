/*
 * Names the group and the user who is to receive the creator privilege;
 * QuitAndTransferPrivilegeCommand carries only a group id.
 */
package com.taltevo.rest.group;

/**
 * Parameters of the transfer creator privilege request.
 */
public class TransferCreatorPrivilegeCommand {
    public Long groupId;
    public Long userId;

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
}
