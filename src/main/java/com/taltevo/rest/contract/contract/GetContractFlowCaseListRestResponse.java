/*
 * Extends RestResponseBase with a ListContractFlowCaseResponse payload, kept by reference in a
 * public field and accessed through a plain getter and setter.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.contractFlow.ListContractFlowCaseResponse;

public class GetContractFlowCaseListRestResponse extends RestResponseBase {
    public ListContractFlowCaseResponse response;

    public ListContractFlowCaseResponse getResponse() {
        return response;
    }

    public void setResponse(ListContractFlowCaseResponse response) {
        this.response = response;
    }
}
