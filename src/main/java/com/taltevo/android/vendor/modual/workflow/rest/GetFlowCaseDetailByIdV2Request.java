/*
 * Sends a GetFlowCaseDetailByIdV2Command to /flow/getFlowCaseDetailByIdV2 and parses
 * GetFlowCaseDetailByIdV2RestResponse; the command, path and response class belong together, so
 * changing one means changing all three.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.GetFlowCaseDetailByIdV2Command;
import com.taltevo.rest.flow.GetFlowCaseDetailByIdV2RestResponse;

public class GetFlowCaseDetailByIdV2Request extends RestRequestBase {

    private static final String TAG = GetFlowCaseDetailByIdV2Request.class.getSimpleName();

    public GetFlowCaseDetailByIdV2Request(Context context, GetFlowCaseDetailByIdV2Command getFlowCaseDetailByIdCommand) {
        super(context, getFlowCaseDetailByIdCommand);

        setApi("/flow/getFlowCaseDetailByIdV2");
        setResponseClazz(GetFlowCaseDetailByIdV2RestResponse.class);
    }
}
