/*
 * Attaches a ListOrganizationQuickNotesResponse payload to RestResponseBase; the field, getter and
 * setter all share one reference, null until set.
 */
package com.taltevo.rest.organization.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ListOrganizationQuickNotesResponse;

public class OrgListOrganizationQuickNotesRestResponse extends RestResponseBase {
    public ListOrganizationQuickNotesResponse response;

    public ListOrganizationQuickNotesResponse getResponse() {
        return response;
    }

    public void setResponse(ListOrganizationQuickNotesResponse response) {
        this.response = response;
    }
}
