/*
 * Asks for one page of a group's members in a single status, starting from an anchor.
 */
package com.taltevo.rest.group;

/**
 * Parameters of the list member in status request.
 */
public class ListMemberInStatusCommand {
    public Long groupId;
    /**
     * A GroupMemberStatus code, such as GroupMemberStatus.ACTIVE.getCode(), which is 2.
     */
    public Byte status;
    public Long pageAnchor;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
