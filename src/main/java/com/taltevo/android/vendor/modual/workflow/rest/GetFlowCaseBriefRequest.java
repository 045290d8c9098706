/*
 * Binds a GetFlowCaseBriefCommand to the /flow/getFlowCaseBrief endpoint and names
 * GetFlowCaseBriefRestResponse as the reply type; it overrides nothing, so sending and result
 * handling stay with RestRequestBase.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.GetFlowCaseBriefCommand;
import com.taltevo.rest.flow.GetFlowCaseBriefRestResponse;

public class GetFlowCaseBriefRequest extends RestRequestBase {

    private static final String TAG = GetFlowCaseBriefRequest.class.getSimpleName();

    public GetFlowCaseBriefRequest(Context context, GetFlowCaseBriefCommand getFlowCaseBriefCommand) {
        super(context, getFlowCaseBriefCommand);

        setApi("/flow/getFlowCaseBrief");
        setResponseClazz(GetFlowCaseBriefRestResponse.class);
    }
}
