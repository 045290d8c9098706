/*
 * Asks for one page of a group's members, filtered by a list of role ids and starting from an
 * anchor.
 */
package com.taltevo.rest.group;

import java.util.List;

/**
 * Parameters of the list member in role request.
 */
public class ListMemberInRoleCommand {
    public List<Long> roleIds;
    public Long groupId;
    /**
     * Pairs with ListMemberCommandResponse.nextPageAnchor; this command has no page size field.
     */
    public Long pageAnchor;

    public List<Long> getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(List<Long> roleIds) {
        this.roleIds = roleIds;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
