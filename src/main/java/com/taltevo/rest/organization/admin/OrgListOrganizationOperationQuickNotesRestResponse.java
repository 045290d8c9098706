/*
 * Extends RestResponseBase with a ListOrganizationOperationQuickNotesResponse payload held in a
 * public field, exposed again through a getter and setter that neither copy nor check it.
 */
package com.taltevo.rest.organization.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ListOrganizationOperationQuickNotesResponse;

public class OrgListOrganizationOperationQuickNotesRestResponse extends RestResponseBase {
    public ListOrganizationOperationQuickNotesResponse response;

    public ListOrganizationOperationQuickNotesResponse getResponse() {
        return response;
    }

    public void setResponse(ListOrganizationOperationQuickNotesResponse response) {
        this.response = response;
    }
}
