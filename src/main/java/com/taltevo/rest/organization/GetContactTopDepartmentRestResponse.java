package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get contact top department request.
 */
public class GetContactTopDepartmentRestResponse extends RestResponseBase {
    /**
     * The payload is an OrganizationDTO and stays null until set.
     */
    public OrganizationDTO response;

    public OrganizationDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationDTO response) {
        this.response = response;
    }
}
