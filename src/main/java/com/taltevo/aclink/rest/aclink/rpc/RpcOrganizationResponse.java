/*
 * Bundles three separate lists from an organization lookup: full organization DTOs, member DTOs
 * and simple DTOs. Nothing initializes the lists, so each stays null until set, and a caller must
 * null-check before iterating. toString serializes the whole object as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink.rpc;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.OrganizationMemberDTO;
import com.taltevo.rest.organization.OrganizationSimpleDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class RpcOrganizationResponse {

    @ItemType(OrganizationDTO.class)
    public List<OrganizationDTO> organizationDTOS;

    @ItemType(OrganizationMemberDTO.class)
    public List<OrganizationMemberDTO> organizationMemberDTOS;

    @ItemType(OrganizationSimpleDTO.class)
    public List<OrganizationSimpleDTO> organizationSimpleDTOS;

    public RpcOrganizationResponse() {
    }

    public List<OrganizationDTO> getOrganizationDTOS() {
        return organizationDTOS;
    }

    public List<OrganizationMemberDTO> getOrganizationMemberDTOS() {
        return organizationMemberDTOS;
    }

    public List<OrganizationSimpleDTO> getOrganizationSimpleDTOS() {
        return organizationSimpleDTOS;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through this
     * object.
     */
    public void setOrganizationDTOS(List<OrganizationDTO> organizationDTOS) {
        this.organizationDTOS = organizationDTOS;
    }

    public void setOrganizationMemberDTOS(List<OrganizationMemberDTO> organizationMemberDTOS) {
        this.organizationMemberDTOS = organizationMemberDTOS;
    }

    public void setOrganizationSimpleDTOS(List<OrganizationSimpleDTO> organizationSimpleDTOS) {
        this.organizationSimpleDTOS = organizationSimpleDTOS;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
