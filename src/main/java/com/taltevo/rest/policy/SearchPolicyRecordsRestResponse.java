/*
 * Holds a PolicyRecordResponse payload for a RestResponseBase reply; getResponse hands back
 * whatever setResponse last stored, or null if nothing was set.
 */
package com.taltevo.rest.policy;

import com.taltevo.rest.RestResponseBase;

public class SearchPolicyRecordsRestResponse extends RestResponseBase {

    private PolicyRecordResponse response;

    public PolicyRecordResponse getResponse() {
        return response;
    }

    public void setResponse(PolicyRecordResponse response) {
        this.response = response;
    }
}
