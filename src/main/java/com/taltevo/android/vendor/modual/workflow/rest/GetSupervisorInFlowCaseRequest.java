/*
 * Sends a GetSupervisorInFlowCaseCommand through RestRequestBase to /flow/getSupervisorInFlowCase
 * and names GetSupervisorInFlowCaseRestResponse as the type the reply is read into.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.GetSupervisorInFlowCaseCommand;
import com.taltevo.rest.flow.GetSupervisorInFlowCaseRestResponse;

public class GetSupervisorInFlowCaseRequest extends RestRequestBase {

    public GetSupervisorInFlowCaseRequest(Context context, GetSupervisorInFlowCaseCommand request){
        super(context, request);

        setApi("/flow/getSupervisorInFlowCase");
        setResponseClazz(GetSupervisorInFlowCaseRestResponse.class);
    }
}
