/*
 * Wraps a ListOpportunityTrackingResponse page of tracking records in the shared REST envelope,
 * under the response field.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.rest.RestResponseBase;

public class ListOpportunityTrackingRestResponse extends RestResponseBase {
    public ListOpportunityTrackingResponse response;

    public ListOpportunityTrackingResponse getResponse() {
        return response;
    }

    public void setResponse(ListOpportunityTrackingResponse response) {
        this.response = response;
    }
}
