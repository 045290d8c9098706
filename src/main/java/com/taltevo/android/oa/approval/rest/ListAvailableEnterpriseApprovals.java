/*
 * Lists the available enterprise approvals. A general_approval ListGeneralApprovalCommand is sent
 * to the enterpriseApproval path, and the reply is decoded as ListEnterpriseApprovalsRestResponse.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterpriseApproval.ListEnterpriseApprovalsRestResponse;
import com.taltevo.rest.general_approval.ListGeneralApprovalCommand;

public class ListAvailableEnterpriseApprovals extends RestRequestBase {

    public ListAvailableEnterpriseApprovals(Context context, ListGeneralApprovalCommand request) {
        super(context, request);
        setApi("/enterpriseApproval/listAvailableEnterpriseApprovals");
        setResponseClazz(ListEnterpriseApprovalsRestResponse.class);
    }
}
