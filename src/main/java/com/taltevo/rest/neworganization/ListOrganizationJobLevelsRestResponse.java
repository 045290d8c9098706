/*
 * Envelope pairing RestResponseBase with a ListOrganizationJobLevelResponse page of job levels in
 * the public response field.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.rest.RestResponseBase;

public class ListOrganizationJobLevelsRestResponse extends RestResponseBase {
    public ListOrganizationJobLevelResponse response;

    public ListOrganizationJobLevelResponse getResponse() {
        return response;
    }

    public void setResponse(ListOrganizationJobLevelResponse response) {
        this.response = response;
    }
}
