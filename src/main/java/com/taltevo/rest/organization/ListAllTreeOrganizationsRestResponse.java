package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list all tree organizations request.
 */
public class ListAllTreeOrganizationsRestResponse extends RestResponseBase {
    /**
     * A single OrganizationTreeDTO root, not a list; it is null until set.
     */
    public OrganizationTreeDTO response;

    public OrganizationTreeDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationTreeDTO response) {
        this.response = response;
    }
}
