/*
 * Envelope pairing RestResponseBase with a ListOrganizationJobPositionResponse page of job
 * positions, held in the public response field and null until set.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.rest.RestResponseBase;

public class ListOrganizationJobPositionRestResponse extends RestResponseBase {
    public ListOrganizationJobPositionResponse response;

    public ListOrganizationJobPositionResponse getResponse() {
        return response;
    }

    public void setResponse(ListOrganizationJobPositionResponse response) {
        this.response = response;
    }
}
