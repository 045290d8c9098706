/*
 * Wraps a GetEnterprisePaymentSceneLimitInfoResponse from the parent package as the body of an
 * admin RestResponseBase reply.
 */
package com.taltevo.rest.enterprisepaymentauth.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisepaymentauth.GetEnterprisePaymentSceneLimitInfoResponse;

public class EnterprisepaymentauthGetPaymentSceneLimitInfoRestResponse extends RestResponseBase {
    /**
     * Null until setResponse assigns it, and the getter returns that same reference.
     */
    private GetEnterprisePaymentSceneLimitInfoResponse response;

    public GetEnterprisePaymentSceneLimitInfoResponse getResponse() {
        return response;
    }

    public void setResponse(GetEnterprisePaymentSceneLimitInfoResponse response) {
        this.response = response;
    }
}
