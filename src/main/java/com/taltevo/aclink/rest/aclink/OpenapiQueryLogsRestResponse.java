/*
 * Response envelope holding an OpenQueryLogResponse payload alongside the inherited
 * RestResponseBase fields. The payload is null until set.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class OpenapiQueryLogsRestResponse extends RestResponseBase {
    public OpenQueryLogResponse response;

    public OpenQueryLogResponse getResponse() {
        return response;
    }

    public void setResponse(OpenQueryLogResponse response) {
        this.response = response;
    }
}
