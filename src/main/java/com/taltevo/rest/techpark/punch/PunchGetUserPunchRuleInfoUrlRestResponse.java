package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

public class PunchGetUserPunchRuleInfoUrlRestResponse extends RestResponseBase {
    public GetUserPunchRuleInfoUrlResponse response;

    public GetUserPunchRuleInfoUrlResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserPunchRuleInfoUrlResponse response) {
        this.response = response;
    }
}
