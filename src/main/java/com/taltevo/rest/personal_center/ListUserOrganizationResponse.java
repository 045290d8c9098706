/*
 * Returns a user's organizations as a list of OrganizationDTO. The getter hands back the stored
 * list itself, and toString prints it as JSON through StringHelper.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Reply of the list user organization call.
 */
public class ListUserOrganizationResponse {
    public List<OrganizationDTO> dtos;

    public List<OrganizationDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<OrganizationDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
