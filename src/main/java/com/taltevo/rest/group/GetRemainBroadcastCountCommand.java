package com.taltevo.rest.group;

/**
 * Parameters of the get remain broadcast count request: the club.
 */
public class GetRemainBroadcastCountCommand {
    /**
     * Boxed, so it is null when absent.
     */
    public Long groupId;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
