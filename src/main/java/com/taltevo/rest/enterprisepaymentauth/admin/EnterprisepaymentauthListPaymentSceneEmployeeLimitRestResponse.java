/*
 * Wraps a ListEnterprisePaymentSceneEmployeeLimitResponse from the parent package as the payload
 * of an admin RestResponseBase reply.
 */
package com.taltevo.rest.enterprisepaymentauth.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisepaymentauth.ListEnterprisePaymentSceneEmployeeLimitResponse;

public class EnterprisepaymentauthListPaymentSceneEmployeeLimitRestResponse extends RestResponseBase {
    /**
     * Stays null unless setResponse has stored a value, and the getter returns it as stored.
     */
    private ListEnterprisePaymentSceneEmployeeLimitResponse response;

    public ListEnterprisePaymentSceneEmployeeLimitResponse getResponse() {
        return response;
    }

    public void setResponse(ListEnterprisePaymentSceneEmployeeLimitResponse response) {
        this.response = response;
    }
}
