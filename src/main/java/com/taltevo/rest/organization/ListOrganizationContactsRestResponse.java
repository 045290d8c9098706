/*
 * Wraps the contact list reply, a ListOrganizationContactCommandResponse holding
 * OrganizationContactDTO members, in the common reply envelope.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list organization contacts request.
 */
public class ListOrganizationContactsRestResponse extends RestResponseBase {
    /**
     * Nested rather than a bare list, so the members sit one level below response.
     */
    public ListOrganizationContactCommandResponse response;

    public ListOrganizationContactCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListOrganizationContactCommandResponse response) {
        this.response = response;
    }
}
