/*
 * Extends RestResponseBase with a response field carrying the StaticUrlWeigenResponse that
 * StaticUrlWeigenRequest expects.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.rest.RestResponseBase;

public class StaticUrlWeigenRestResponse extends RestResponseBase {
    public StaticUrlWeigenResponse response;

    public StaticUrlWeigenResponse getResponse() {
        return response;
    }

    public void setResponse(StaticUrlWeigenResponse response) {
        this.response = response;
    }
}
