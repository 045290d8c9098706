/*
 * Response envelope extending RestResponseBase whose response field holds a CheckPhoneBindResponse
 * payload, set and read through plain accessors.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.CheckPhoneBindResponse;

public class CheckPhoneBindRestResponse  extends RestResponseBase {
    public CheckPhoneBindResponse response;

    public CheckPhoneBindResponse getResponse() {
        return response;
    }

    public void setResponse(CheckPhoneBindResponse response) {
        this.response = response;
    }
}
