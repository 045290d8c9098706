/*
 * Wraps a plain list of OpportunityStepLogDTO step change entries in the shared REST envelope,
 * with no paging or total count.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListOpportunityStepLogsRestResponse extends RestResponseBase {
    public List<OpportunityStepLogDTO> response;

    public List<OpportunityStepLogDTO> getResponse() {
        return response;
    }

    public void setResponse(List<OpportunityStepLogDTO> response) {
        this.response = response;
    }
}
