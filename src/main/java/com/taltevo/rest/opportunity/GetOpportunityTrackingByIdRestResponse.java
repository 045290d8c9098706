/*
 * Wraps one follow-up record in the common REST envelope, the same shape as the newest-follow-up
 * response.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.rest.RestResponseBase;

public class GetOpportunityTrackingByIdRestResponse extends RestResponseBase {
    public OpportunityTrackingDTO response;

    public OpportunityTrackingDTO getResponse() {
        return response;
    }

    public void setResponse(OpportunityTrackingDTO response) {
        this.response = response;
    }
}
