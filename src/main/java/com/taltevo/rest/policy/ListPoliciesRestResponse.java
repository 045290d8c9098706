/*
 * Holds a PolicyResponse payload for a RestResponseBase reply; the getter returns whatever
 * setResponse last stored, or null if it was never called.
 */
package com.taltevo.rest.policy;

import com.taltevo.rest.RestResponseBase;

public class ListPoliciesRestResponse extends RestResponseBase {

    private PolicyResponse response;

    public PolicyResponse getResponse() {
        return response;
    }

    public void setResponse(PolicyResponse response) {
        this.response = response;
    }
}
