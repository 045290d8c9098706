/*
 * Envelope that adds the member tree payload, under the response field, to whatever
 * RestResponseBase carries.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.rest.RestResponseBase;

public class FetchOrganizationMemberTreeRestResponse extends RestResponseBase {
    public FetchOrganizationMemberTreeResponse response;

    public FetchOrganizationMemberTreeResponse getResponse() {
        return response;
    }

    public void setResponse(FetchOrganizationMemberTreeResponse response) {
        this.response = response;
    }
}
