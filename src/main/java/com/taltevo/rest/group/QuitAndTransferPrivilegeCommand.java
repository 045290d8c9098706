package com.taltevo.rest.group;

/**
 * Parameters of the quit and transfer privilege request.
 */
public class QuitAndTransferPrivilegeCommand {
    /**
     * Names only the group; no target user for the transfer is part of this command.
     */
    public Long groupId;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
