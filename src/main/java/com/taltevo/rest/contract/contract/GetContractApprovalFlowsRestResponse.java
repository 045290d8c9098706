/*
 * Extends RestResponseBase with a ListContractApprovalFlowsResponse payload, and the getter
 * returns exactly what was last assigned, either through setResponse or directly to the public
 * field.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.contractFlow.ListContractApprovalFlowsResponse;

public class GetContractApprovalFlowsRestResponse extends RestResponseBase{
    public ListContractApprovalFlowsResponse response;

    public ListContractApprovalFlowsResponse getResponse() {
        return response;
    }

    public void setResponse(ListContractApprovalFlowsResponse response) {
        this.response = response;
    }
}
