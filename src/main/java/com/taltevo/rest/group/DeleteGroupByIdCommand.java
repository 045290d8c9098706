package com.taltevo.rest.group;

/**
 * Parameters of the delete group by id request.
 */
public class DeleteGroupByIdCommand {
    /**
     * Null when absent. No default is applied.
     */
    public Long groupId;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
