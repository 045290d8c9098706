/*
 * Carries a list of OrganizationContactDTO, the contact members who hold system privileges, as the
 * payload of a RestResponseBase reply.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationContactDTO;

import java.util.List;

/**
 * <p>
 *     <li>reponse: 列出公司所有权限为系统权限的通讯录成员，见OrganizationContactDTO</li>
 * </p>
 *
 */
public class ListOrganizationSystemAdministratorsRestResponse extends RestResponseBase {

    /**
     * The list is stored and returned by reference, not copied, and it is null until setResponse
     * is called.
     */
    private List<OrganizationContactDTO> response;

    public List<OrganizationContactDTO> getResponse() {
        return response;
    }

    public void setResponse(List<OrganizationContactDTO> response) {
        this.response = response;
    }
}
