/*
 * Asks for one group by id, with a user id alongside; both are boxed Longs and may be left null.
 */
package com.taltevo.rest.group;

/**
 * Parameters of the get group request.
 */
public class GetGroupCommand {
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
