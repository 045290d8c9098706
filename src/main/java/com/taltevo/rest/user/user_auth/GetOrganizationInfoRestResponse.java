/*
 * Wraps an OrganizationDTO as the payload of a RestResponseBase subclass, inheriting whatever the
 * base class adds, with the payload null until set.
 */
package com.taltevo.rest.user.user_auth;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationDTO;

public class GetOrganizationInfoRestResponse extends RestResponseBase {


    public OrganizationDTO response;

    public GetOrganizationInfoRestResponse() {
    }

    public OrganizationDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationDTO response) {
        this.response = response;
    }

}
