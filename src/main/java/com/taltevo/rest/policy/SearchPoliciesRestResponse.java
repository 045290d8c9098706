/*
 * Carries a PolicyResponse payload in a RestResponseBase reply; getResponse returns the last value
 * given to setResponse, or null.
 */
package com.taltevo.rest.policy;

import com.taltevo.rest.RestResponseBase;

public class SearchPoliciesRestResponse extends RestResponseBase {

    private PolicyResponse response;

    public PolicyResponse getResponse() {
        return response;
    }

    public void setResponse(PolicyResponse response) {
        this.response = response;
    }
}
