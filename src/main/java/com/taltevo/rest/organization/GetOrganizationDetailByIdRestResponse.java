package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get organization detail by id request.
 */
public class GetOrganizationDetailByIdRestResponse extends RestResponseBase {
    /**
     * The payload is an OrganizationDetailDTO; it is null until set, because the envelope has no
     * default.
     */
    public OrganizationDetailDTO response;

    public OrganizationDetailDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationDetailDTO response) {
        this.response = response;
    }
}
