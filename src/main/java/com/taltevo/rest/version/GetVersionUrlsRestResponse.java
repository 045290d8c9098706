/*
 * Envelope that adds a VersionUrlResponse field, null until set, to whatever RestResponseBase
 * carries.
 */
package com.taltevo.rest.version;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is VersionUrlResponse.
 */
public class GetVersionUrlsRestResponse extends RestResponseBase {
    public VersionUrlResponse response;

    public VersionUrlResponse getResponse() {
        return response;
    }

    public void setResponse(VersionUrlResponse response) {
        this.response = response;
    }
}
