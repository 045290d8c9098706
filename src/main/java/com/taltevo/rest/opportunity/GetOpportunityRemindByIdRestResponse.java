/*
 * Wraps one reminder in the common REST envelope; response may be null.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.rest.RestResponseBase;

public class GetOpportunityRemindByIdRestResponse extends RestResponseBase {
    public OpportunityRemindDTO response;

    public OpportunityRemindDTO getResponse() {
        return response;
    }

    public void setResponse(OpportunityRemindDTO response) {
        this.response = response;
    }
}
