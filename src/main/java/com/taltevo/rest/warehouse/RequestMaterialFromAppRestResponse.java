/*
 * Response wrapper carrying one RequestMaterialFromAppResponse on top of RestResponseBase; the
 * payload is null until setResponse or a direct field write.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

public class RequestMaterialFromAppRestResponse extends RestResponseBase {
    public RequestMaterialFromAppResponse response;

    public RequestMaterialFromAppRestResponse() {
    }

    public RequestMaterialFromAppResponse getResponse() {
        return response;
    }

    public void setResponse(RequestMaterialFromAppResponse response) {
        this.response = response;
    }
}
