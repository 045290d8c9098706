/*
 * Wraps a GetRunningOpportunityFormResponse payload in the shared REST envelope, holding it in the
 * public response field.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.rest.RestResponseBase;

public class GetRunningOpportunityFormRestResponse extends RestResponseBase {
    public GetRunningOpportunityFormResponse response;

    public GetRunningOpportunityFormResponse getResponse() {
        return response;
    }

    public void setResponse(GetRunningOpportunityFormResponse response) {
        this.response = response;
    }
}
