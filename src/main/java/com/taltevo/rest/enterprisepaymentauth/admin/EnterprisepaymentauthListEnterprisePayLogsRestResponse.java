/*
 * Admin RestResponseBase reply whose payload is a ListEnterprisePaymentPayLogsResponse from the
 * parent package.
 */
package com.taltevo.rest.enterprisepaymentauth.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisepaymentauth.ListEnterprisePaymentPayLogsResponse;

public class EnterprisepaymentauthListEnterprisePayLogsRestResponse extends RestResponseBase {
    /**
     * Null until setResponse stores a value, and the getter returns it unchanged.
     */
    private ListEnterprisePaymentPayLogsResponse response;

    public ListEnterprisePaymentPayLogsResponse getResponse() {
        return response;
    }

    public void setResponse(ListEnterprisePaymentPayLogsResponse response) {
        this.response = response;
    }
}
