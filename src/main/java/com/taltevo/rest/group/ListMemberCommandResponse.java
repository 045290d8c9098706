/*
 * Carries one page of GroupMemberDTO records and the anchor for the following page. Both
 * ListMembersInRoleRestResponse and ListMembersInStatusRestResponse wrap this same type.
 */
package com.taltevo.rest.group;

import java.util.List;

/**
 * Reply of the list member command request.
 */
public class ListMemberCommandResponse {
    public List<GroupMemberDTO> members;
    public Long nextPageAnchor;

    public List<GroupMemberDTO> getMembers() {
        return members;
    }

    public void setMembers(List<GroupMemberDTO> members) {
        this.members = members;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
