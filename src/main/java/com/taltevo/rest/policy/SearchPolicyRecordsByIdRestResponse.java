/*
 * Carries one PolicyDTO as the payload of a RestResponseBase reply; getResponse returns null
 * unless setResponse was called first.
 */
package com.taltevo.rest.policy;

import com.taltevo.rest.RestResponseBase;

public class SearchPolicyRecordsByIdRestResponse extends RestResponseBase {

    private PolicyDTO response;

    public PolicyDTO getResponse() {
        return response;
    }

    public void setResponse(PolicyDTO response) {
        this.response = response;
    }
}
