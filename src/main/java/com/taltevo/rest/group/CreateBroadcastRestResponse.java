/*
 * Envelope for a create broadcast reply: RestResponseBase plus a BroadcastDTO in the public
 * response field.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the create broadcast request.
 */
public class CreateBroadcastRestResponse extends RestResponseBase {
    public BroadcastDTO response;

    public BroadcastDTO getResponse() {
        return response;
    }

    public void setResponse(BroadcastDTO response) {
        this.response = response;
    }
}
