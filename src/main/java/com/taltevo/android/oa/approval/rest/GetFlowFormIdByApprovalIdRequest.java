/*
 * REST request that sends a GetFlowFormIdByApprovalIdCommand to the enterprise approval
 * getFlowFormIdByApprovalId path. Its constructor sets that API path and
 * GetFlowFormIdByApprovalIdCommandRestResponse as the response class on RestRequestBase.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterpriseApproval.GetFlowFormIdByApprovalIdCommand;
import com.taltevo.rest.enterpriseApproval.GetFlowFormIdByApprovalIdCommandRestResponse;

public class GetFlowFormIdByApprovalIdRequest extends RestRequestBase {

    public GetFlowFormIdByApprovalIdRequest(Context context, GetFlowFormIdByApprovalIdCommand command) {
        super(context, command);
        setApi("/enterpriseApproval/getFlowFormIdByApprovalId");
        setResponseClazz(GetFlowFormIdByApprovalIdCommandRestResponse.class);
    }
}
