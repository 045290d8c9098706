/*
 * Extends RestResponseBase with a UserEmailAuthenticationOrganizationDTO payload; the explicit
 * no-argument constructor sets nothing, so response stays null until the field or setResponse is
 * assigned.
 */
package com.taltevo.rest.organization.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.UserEmailAuthenticationOrganizationDTO;

public class OrgGetUserEmailAuthenticationOrganizationRestResponse extends RestResponseBase {

    public UserEmailAuthenticationOrganizationDTO response;

    public OrgGetUserEmailAuthenticationOrganizationRestResponse() {
    }

    public UserEmailAuthenticationOrganizationDTO getResponse() {
        return response;
    }

    public void setResponse(UserEmailAuthenticationOrganizationDTO response) {
        this.response = response;
    }
}
