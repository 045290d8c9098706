/*
 * Wraps a list of OrganizationDTO records; the getter and setter pass the list reference through
 * without copying.
 */
package com.taltevo.rest.enterprise;

import com.taltevo.rest.organization.OrganizationDTO;

import java.util.List;

/**
 * Result of the list user organizations request.
 */
public class ListUserOrganizationsResponse {
    public List<OrganizationDTO> dtos;

    public List<OrganizationDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<OrganizationDTO> dtos) {
        this.dtos = dtos;
    }
}
