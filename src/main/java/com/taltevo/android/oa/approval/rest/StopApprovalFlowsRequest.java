/*
 * Sends a set of approval flow ids to the enterpriseApproval endpoint to stop those flows; no
 * response class is set.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterpriseApproval.ApprovalFlowIdsCommand;

public class StopApprovalFlowsRequest extends RestRequestBase {

    public StopApprovalFlowsRequest(Context context, ApprovalFlowIdsCommand request) {
        super(context, request);
        setApi("/enterpriseApproval/stopApprovalFlows");
    }

}
