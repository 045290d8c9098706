/*
 * Points the base request at /flow/getFlowCaseDetailById, with a GetFlowCaseDetailByIdCommand body
 * and GetFlowCaseDetailByIdRestResponse as the reply type; unlike GetFlowCaseDetailByIdV2Request,
 * it targets the path without the V2 suffix.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.GetFlowCaseDetailByIdCommand;
import com.taltevo.rest.flow.GetFlowCaseDetailByIdRestResponse;

public class GetFlowCaseDetailByIdRequest extends RestRequestBase {

    private static final String TAG = GetFlowCaseDetailByIdRequest.class.getSimpleName();

    public GetFlowCaseDetailByIdRequest(Context context, GetFlowCaseDetailByIdCommand getFlowCaseDetailByIdCommand) {
        super(context, getFlowCaseDetailByIdCommand);

        setApi("/flow/getFlowCaseDetailById");
        setResponseClazz(GetFlowCaseDetailByIdRestResponse.class);
    }
}
