/*
 * Wraps an UpdateSupervisorInFlowCaseCommand in a RestRequestBase for
 * /flow/updateSupervisorInFlowCase, declaring UpdateSupervisorInFlowCaseRestResponse as the class
 * the reply is read into.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.UpdateSupervisorInFlowCaseCommand;
import com.taltevo.rest.flow.UpdateSupervisorInFlowCaseRestResponse;

public class UpdateSupervisorInFlowCaseRequest extends RestRequestBase {

    public UpdateSupervisorInFlowCaseRequest(Context context, UpdateSupervisorInFlowCaseCommand request){
        super(context, request);

        setApi("/flow/updateSupervisorInFlowCase");
        setResponseClazz(UpdateSupervisorInFlowCaseRestResponse.class);
    }
}
