/*
 * Wraps a plain list of OpportunityTrackingTypeDTO entries in the shared REST envelope, with no
 * paging, anchor or total count.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListOpportunityTrackingTypeRestResponse extends RestResponseBase {
    public List<OpportunityTrackingTypeDTO> response;

    public List<OpportunityTrackingTypeDTO> getResponse() {
        return response;
    }

    public void setResponse(List<OpportunityTrackingTypeDTO> response) {
        this.response = response;
    }
}
