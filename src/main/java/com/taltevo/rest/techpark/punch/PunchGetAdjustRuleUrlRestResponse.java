/*
 * Wraps a GetAdjustRuleUrlResponse payload in the RestResponseBase envelope through one public
 * response field and its accessors.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is GetAdjustRuleUrlResponse.
 */
public class PunchGetAdjustRuleUrlRestResponse extends RestResponseBase {
    public GetAdjustRuleUrlResponse response;

    public GetAdjustRuleUrlResponse getResponse() {
        return response;
    }

    public void setResponse(GetAdjustRuleUrlResponse response) {
        this.response = response;
    }
}
