/*
 * Wraps an OrganizationDTO as the typed response payload on top of RestResponseBase, with a plain
 * getter and setter; it stays null until assigned.
 */
package com.taltevo.rest.organization.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationDTO;

public class OrgCreateEnterpriseV2RestResponse extends RestResponseBase {
    public OrganizationDTO response;

    public OrganizationDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationDTO response) {
        this.response = response;
    }
}
