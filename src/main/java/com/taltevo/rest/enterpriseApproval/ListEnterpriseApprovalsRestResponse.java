/*
 * Envelope that adds a response field carrying the approval listing to whatever RestResponseBase
 * supplies; the field stays null until setResponse or a direct assignment fills it.
 */
package com.taltevo.rest.enterpriseApproval;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list enterprise approvals request.
 */
public class ListEnterpriseApprovalsRestResponse extends RestResponseBase {
    public ListEnterpriseApprovalsResponse response;

    public ListEnterpriseApprovalsResponse getResponse() {
        return response;
    }

    public void setResponse(ListEnterpriseApprovalsResponse response) {
        this.response = response;
    }
}
