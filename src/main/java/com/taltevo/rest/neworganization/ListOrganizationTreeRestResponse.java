/*
 * Envelope pairing RestResponseBase with an OrganizationTreeResponse payload in the public
 * response field, null until set.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.rest.RestResponseBase;

public class ListOrganizationTreeRestResponse extends RestResponseBase {

    public OrganizationTreeResponse response;

    public OrganizationTreeResponse getResponse() {
        return response;
    }

    public void setResponse(OrganizationTreeResponse response) {
        this.response = response;
    }
}
