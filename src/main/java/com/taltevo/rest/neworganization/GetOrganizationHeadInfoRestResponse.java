/*
 * Envelope pairing RestResponseBase with a GetOrganizationHeadInfoResponse payload in the public
 * response field, null until set.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.rest.RestResponseBase;

public class GetOrganizationHeadInfoRestResponse extends RestResponseBase {
    public GetOrganizationHeadInfoResponse response;

    public GetOrganizationHeadInfoResponse getResponse() {
        return response;
    }

    public void setResponse(GetOrganizationHeadInfoResponse response) {
        this.response = response;
    }
}
