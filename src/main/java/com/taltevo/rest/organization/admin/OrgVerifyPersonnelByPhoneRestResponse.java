package com.taltevo.rest.organization.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationMemberDTO;

/**
 * Reply envelope of the org verify personnel by phone request.
 */
public class OrgVerifyPersonnelByPhoneRestResponse extends RestResponseBase {
    /**
     * The reply carries only an OrganizationMemberDTO, whose sole field is the member id. The
     * payload may be null.
     */
    public OrganizationMemberDTO response;

    public OrganizationMemberDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationMemberDTO response) {
        this.response = response;
    }
}
