/*
 * Puts one LaunchAdDTO in the RestResponseBase envelope; the public field and its getter read the
 * same value.
 */
package com.taltevo.rest.launchad;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get launchad request.
 */
public class GetLaunchadRestResponse extends RestResponseBase {
    public LaunchAdDTO response;

    public LaunchAdDTO getResponse() {
        return response;
    }

    public void setResponse(LaunchAdDTO response) {
        this.response = response;
    }
}
