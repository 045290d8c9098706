/*
 * Carries a single OrganizationContactDTO, not a list, holding the contact details of the
 * organization's top administrator inside a RestResponseBase reply.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationContactDTO;

/**
 *
 * <p>
 * <ul>response: 公司的最高管理者的联系方式, 见OrganizationContactDTO
 *     </ul>
 * </p>
 *
 */
public class ListOrganizationTopAdministratorRestResponse extends RestResponseBase {
    /**
     * Null until setResponse is called, and the same object is returned as was stored.
     */
    private OrganizationContactDTO response;

    public OrganizationContactDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationContactDTO response) {
        this.response = response;
    }
}
