/*
 * Lists the active general approvals that match a ListActiveGeneralApprovalCommand and decodes the
 * reply as ListActiveGeneralApprovalRestResponse. It parallels ListAvailableEnterpriseApprovals
 * but stays on the general_approval path.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.ListActiveGeneralApprovalCommand;
import com.taltevo.rest.general_approval.ListActiveGeneralApprovalRestResponse;

public class ListActiveGeneralApprovalRequest extends RestRequestBase {

    public ListActiveGeneralApprovalRequest(Context context, ListActiveGeneralApprovalCommand request) {
        super(context, request);
        setApi("/general_approval/listActiveGeneralApproval");
        setResponseClazz(ListActiveGeneralApprovalRestResponse.class);
    }

}
