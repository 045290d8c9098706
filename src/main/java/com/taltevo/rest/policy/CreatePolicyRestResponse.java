/*
 * Wraps a PolicyDTO as the payload of a RestResponseBase reply; getResponse returns null until
 * setResponse stores a value.
 */
package com.taltevo.rest.policy;

import com.taltevo.rest.RestResponseBase;

public class CreatePolicyRestResponse extends RestResponseBase {

    private PolicyDTO response;

    public PolicyDTO getResponse() {
        return response;
    }

    public void setResponse(PolicyDTO response) {
        this.response = response;
    }
}
