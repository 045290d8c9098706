/*
 * Carries a list of OrganizationContactDTO, the contact details of an organization's super
 * administrators, as the payload of a RestResponseBase reply.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationContactDTO;

import java.util.List;

/**
 * <p>
 * <ul>reponse: 列出公司所有超级管理员的联系方式，见OrganizationContactDTO
 * </ul>
 * </p>
 *
 */
public class ListOrganizationSuperAdministratorsRestResponse extends RestResponseBase {

    /**
     * The list is kept by reference, so edits made through getResponse change this reply; it is
     * null until set.
     */
    private List<OrganizationContactDTO> response;

    public List<OrganizationContactDTO> getResponse() {
        return response;
    }

    public void setResponse(List<OrganizationContactDTO> response) {
        this.response = response;
    }
}
