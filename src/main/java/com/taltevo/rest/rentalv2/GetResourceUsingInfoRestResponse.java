/*
 * Carries a GetResourceUsingInfoResponse payload on top of RestResponseBase, read and written
 * through one plain getter and setter pair.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class GetResourceUsingInfoRestResponse extends RestResponseBase {
    private GetResourceUsingInfoResponse response;

    public GetResourceUsingInfoResponse getResponse() {
        return response;
    }

    public void setResponse(GetResourceUsingInfoResponse response) {
        this.response = response;
    }
}
