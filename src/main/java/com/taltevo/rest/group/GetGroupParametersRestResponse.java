/*
 * Envelope for a group parameters reply: RestResponseBase plus a GroupParametersResponse in the
 * public response field and its accessors.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get group parameters request.
 */
public class GetGroupParametersRestResponse extends RestResponseBase {
    public GroupParametersResponse response;

    public GroupParametersResponse getResponse() {
        return response;
    }

    public void setResponse(GroupParametersResponse response) {
        this.response = response;
    }
}
