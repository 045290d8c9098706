/*
 * Admin-side reply that wraps a GetEnterpriseEmployeePaymentLimitDetailResponse from the parent
 * package inside RestResponseBase.
 */
package com.taltevo.rest.enterprisepaymentauth.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisepaymentauth.GetEnterpriseEmployeePaymentLimitDetailResponse;

public class EnterprisepaymentauthGetEmployeePaymentLimitDetailRestResponse extends RestResponseBase {
    /**
     * Null until setResponse assigns it, and the getter hands back the stored reference.
     */
    private GetEnterpriseEmployeePaymentLimitDetailResponse response;

    public GetEnterpriseEmployeePaymentLimitDetailResponse getResponse() {
        return response;
    }

    public void setResponse(GetEnterpriseEmployeePaymentLimitDetailResponse response) {
        this.response = response;
    }
}
