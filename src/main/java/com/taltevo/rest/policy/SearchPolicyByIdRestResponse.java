/*
 * Wraps a single PolicyDTO as a RestResponseBase reply payload; the field stays null until
 * setResponse runs.
 */
package com.taltevo.rest.policy;

import com.taltevo.rest.RestResponseBase;

public class SearchPolicyByIdRestResponse extends RestResponseBase {

    private PolicyDTO response;

    public PolicyDTO getResponse() {
        return response;
    }

    public void setResponse(PolicyDTO response) {
        this.response = response;
    }
}
