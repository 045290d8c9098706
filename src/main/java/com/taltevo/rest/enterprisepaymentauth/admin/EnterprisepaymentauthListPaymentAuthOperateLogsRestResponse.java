/*
 * Admin reply on RestResponseBase that carries a ListEnterprisePaymentAuthOperateLogsResponse
 * imported from the parent package.
 */
package com.taltevo.rest.enterprisepaymentauth.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisepaymentauth.ListEnterprisePaymentAuthOperateLogsResponse;

public class EnterprisepaymentauthListPaymentAuthOperateLogsRestResponse extends RestResponseBase {
    /**
     * Null until setResponse assigns it, and each later call overwrites the stored value.
     */
    private ListEnterprisePaymentAuthOperateLogsResponse response;

    public ListEnterprisePaymentAuthOperateLogsResponse getResponse() {
        return response;
    }

    public void setResponse(ListEnterprisePaymentAuthOperateLogsResponse response) {
        this.response = response;
    }
}
