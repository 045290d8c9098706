/*
 * Returns a single Byte status as the payload of the shared RestResponseBase envelope; it stays
 * null when unset.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetSyncFailedFacialAuthStatusRestResponse extends RestResponseBase {

    public Byte response;

    public Byte getResponse() {
        return response;
    }

    public void setResponse(Byte response) {
        this.response = response;
    }
}
