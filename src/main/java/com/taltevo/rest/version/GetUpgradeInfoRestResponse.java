/*
 * Envelope that adds an UpgradeInfoResponse field, null until set, to whatever RestResponseBase
 * carries.
 */
package com.taltevo.rest.version;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is UpgradeInfoResponse.
 */
public class GetUpgradeInfoRestResponse extends RestResponseBase {
    public UpgradeInfoResponse response;

    public UpgradeInfoResponse getResponse() {
        return response;
    }

    public void setResponse(UpgradeInfoResponse response) {
        this.response = response;
    }
}
