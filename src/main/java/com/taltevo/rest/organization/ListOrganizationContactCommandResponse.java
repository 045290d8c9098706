package com.taltevo.rest.organization;

import java.util.List;

/**
 * Reply of the list organization contact command request.
 */
public class ListOrganizationContactCommandResponse {
    /**
     * members may be null. The getter returns the held list, not a copy.
     */
    public List<OrganizationContactDTO> members;

    public List<OrganizationContactDTO> getMembers() {
        return members;
    }

    public void setMembers(List<OrganizationContactDTO> members) {
        this.members = members;
    }
}
