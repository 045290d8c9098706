/*
 * Adds a GetSceneTypeResponse payload to the shared RestResponseBase fields, with no checks in its
 * getter and setter.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class GetSceneTypeRestResponse extends RestResponseBase {
    private GetSceneTypeResponse response;

    public GetSceneTypeResponse getResponse() {
        return response;
    }

    public void setResponse(GetSceneTypeResponse response) {
        this.response = response;
    }
}
