package com.taltevo.rest.organization;

import com.taltevo.rest.group.GroupMemberDTO;

import java.util.List;

/**
 * Reply of the list organization contact command request.
 */
public class ListOrganizationContactCommandResponse {
    public List<GroupMemberDTO> members;

    public List<GroupMemberDTO> getMembers() {
        return members;
    }

    public void setMembers(List<GroupMemberDTO> members) {
        this.members = members;
    }
}
