/*
 * Extends RestResponseBase with one HasPrivilegeResponse payload, which is null until setResponse
 * assigns it.
 */
package com.taltevo.rest.enterpriseApproval;

import com.taltevo.rest.RestResponseBase;

public class HasPrivilegeRestResponse extends RestResponseBase {

    public HasPrivilegeResponse response;

    public HasPrivilegeResponse getResponse() {
        return response;
    }

    public void setResponse(HasPrivilegeResponse response) {
        this.response = response;
    }
}
