/*
 * Response wrapper that adds a list of OpportunityStepLogDTO as its payload to the fields
 * inherited from RestResponseBase. The list is stored and returned by reference.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * @description: 同步商机索引响应对象
 **/
public class SyncOpportunityIndexRestResponse extends RestResponseBase {

    public List<OpportunityStepLogDTO> response;

    public List<OpportunityStepLogDTO> getResponse() {
        return response;
    }

    public void setResponse(List<OpportunityStepLogDTO> response) {
        this.response = response;
    }
}
