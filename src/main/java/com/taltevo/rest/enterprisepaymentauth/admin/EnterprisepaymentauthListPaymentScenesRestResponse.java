/*
 * Admin RestResponseBase reply whose body is a ListEnterprisePaymentScenesResponse from the parent
 * package.
 */
package com.taltevo.rest.enterprisepaymentauth.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisepaymentauth.ListEnterprisePaymentScenesResponse;

public class EnterprisepaymentauthListPaymentScenesRestResponse extends RestResponseBase {
    /**
     * Null until setResponse is called, and the getter returns the stored reference.
     */
    private ListEnterprisePaymentScenesResponse response;

    public ListEnterprisePaymentScenesResponse getResponse() {
        return response;
    }

    public void setResponse(ListEnterprisePaymentScenesResponse response) {
        this.response = response;
    }
}
