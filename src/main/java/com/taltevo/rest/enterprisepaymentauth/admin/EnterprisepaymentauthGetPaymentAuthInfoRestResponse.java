/*
 * Wraps a GetEnterprisePaymentAuthInfoResponse, imported from the parent package, as the payload
 * of an admin RestResponseBase reply.
 */
package com.taltevo.rest.enterprisepaymentauth.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisepaymentauth.GetEnterprisePaymentAuthInfoResponse;

public class EnterprisepaymentauthGetPaymentAuthInfoRestResponse extends RestResponseBase {
    /**
     * Stays null unless setResponse has been called.
     */
    private GetEnterprisePaymentAuthInfoResponse response;

    public GetEnterprisePaymentAuthInfoResponse getResponse() {
        return response;
    }

    public void setResponse(GetEnterprisePaymentAuthInfoResponse response) {
        this.response = response;
    }
}
