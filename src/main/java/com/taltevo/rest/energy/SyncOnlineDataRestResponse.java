/*
 * Wraps a SyncOnlineDataResponse in the shared RestResponseBase envelope through the public
 * response field.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.RestResponseBase;

public class SyncOnlineDataRestResponse extends RestResponseBase {

    public SyncOnlineDataResponse response;

    public SyncOnlineDataResponse getResponse() {
        return response;
    }

    public void setResponse(SyncOnlineDataResponse response) {
        this.response = response;
    }
}
