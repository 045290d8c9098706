/*
 * Adds a CheckUserStatisticPrivilegeResponse payload to the RestResponseBase envelope, reachable
 * through the public response field or through its accessors.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is CheckUserStatisticPrivilegeResponse.
 */
public class PunchCheckUserStatisticPrivilegeRestResponse extends RestResponseBase {
    public CheckUserStatisticPrivilegeResponse response;

    public CheckUserStatisticPrivilegeResponse getResponse() {
        return response;
    }

    public void setResponse(CheckUserStatisticPrivilegeResponse response) {
        this.response = response;
    }
}
