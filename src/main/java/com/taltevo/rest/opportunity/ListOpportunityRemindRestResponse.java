/*
 * Wraps a ListOpportunityRemindResponse page of reminds in the shared REST envelope, exposed
 * through the response field.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.rest.RestResponseBase;

public class ListOpportunityRemindRestResponse extends RestResponseBase {
    public ListOpportunityRemindResponse response;

    public ListOpportunityRemindResponse getResponse() {
        return response;
    }

    public void setResponse(ListOpportunityRemindResponse response) {
        this.response = response;
    }
}
