/*
 * Admin reply that carries a ListEnterpriseEmployeePaymentLimitChangeLogsResponse, imported from
 * the parent package, on top of RestResponseBase.
 */
package com.taltevo.rest.enterprisepaymentauth.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisepaymentauth.ListEnterpriseEmployeePaymentLimitChangeLogsResponse;

public class EnterprisepaymentauthListEmployeePaymentLimitChangeLogsRestResponse extends RestResponseBase {
    /**
     * Stays null until setResponse is called, and setResponse replaces any earlier value.
     */
    private ListEnterpriseEmployeePaymentLimitChangeLogsResponse response;

    public ListEnterpriseEmployeePaymentLimitChangeLogsResponse getResponse() {
        return response;
    }

    public void setResponse(ListEnterpriseEmployeePaymentLimitChangeLogsResponse response) {
        this.response = response;
    }
}
