/*
 * Response envelope holding a ListUserAuthResponse payload alongside the inherited
 * RestResponseBase fields. The payload is null until set.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class OpenapiListUserAuthRestResponse extends RestResponseBase {
    public ListUserAuthResponse response;

    public ListUserAuthResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserAuthResponse response) {
        this.response = response;
    }
}
