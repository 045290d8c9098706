/*
 * Adds a GetUserPunchRuleInfoUrlResponse payload to the RestResponseBase envelope, readable
 * through the public response field or through getResponse.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is GetUserPunchRuleInfoUrlResponse.
 */
public class PunchGetUserPunchRuleInfoUrlRestResponse extends RestResponseBase {
    public GetUserPunchRuleInfoUrlResponse response;

    public GetUserPunchRuleInfoUrlResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserPunchRuleInfoUrlResponse response) {
        this.response = response;
    }
}
