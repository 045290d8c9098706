/*
 * Envelope for a create reply: RestResponseBase plus a GroupDTO in the response field.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the create request.
 */
public class CreateRestResponse extends RestResponseBase {
    public GroupDTO response;

    public GroupDTO getResponse() {
        return response;
    }

    public void setResponse(GroupDTO response) {
        this.response = response;
    }
}
