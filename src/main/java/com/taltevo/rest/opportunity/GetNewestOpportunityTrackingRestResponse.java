/*
 * Wraps one follow-up record in the common REST envelope; response may be null when no record is
 * set.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.rest.RestResponseBase;

public class GetNewestOpportunityTrackingRestResponse extends RestResponseBase {
    public OpportunityTrackingDTO response;

    public OpportunityTrackingDTO getResponse() {
        return response;
    }

    public void setResponse(OpportunityTrackingDTO response) {
        this.response = response;
    }
}
