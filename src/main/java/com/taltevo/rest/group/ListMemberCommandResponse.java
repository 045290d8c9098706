package com.taltevo.rest.group;

import com.taltevo.rest.organization.OrganizationContactDTO;

import java.util.List;

/**
 * Reply of the list member command request.
 */
public class ListMemberCommandResponse {
    public List<OrganizationContactDTO> members;
    public Long nextPageAnchor;

    public List<OrganizationContactDTO> getMembers() {
        return members;
    }

    public void setMembers(List<OrganizationContactDTO> members) {
        this.members = members;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
