package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the apply for enterprise contact new request.
 */
public class ApplyForEnterpriseContactNewRestResponse extends RestResponseBase {
    /**
     * Carries an OrganizationDTO, which stays null until a setter or a direct write fills it.
     */
    public OrganizationDTO response;

    public OrganizationDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationDTO response) {
        this.response = response;
    }
}
