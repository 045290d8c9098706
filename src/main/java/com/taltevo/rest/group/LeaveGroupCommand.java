package com.taltevo.rest.group;

/**
 * Parameters of the leave group request.
 */
public class LeaveGroupCommand {
    /**
     * Only the group is named; the leaving user is not part of this command.
     */
    public Long groupId;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
