/*
 * Extends RestResponseBase with a typed GetFlowFormIdByApprovalIdResponse payload in the response
 * field, which stays null until setResponse is called.
 */
package com.taltevo.rest.enterpriseApproval;

import com.taltevo.rest.RestResponseBase;

public class GetFlowFormIdByApprovalIdCommandRestResponse extends RestResponseBase {
    public GetFlowFormIdByApprovalIdResponse response;

    public GetFlowFormIdByApprovalIdResponse getResponse() {
        return response;
    }

    public void setResponse(GetFlowFormIdByApprovalIdResponse response) {
        this.response = response;
    }
}
