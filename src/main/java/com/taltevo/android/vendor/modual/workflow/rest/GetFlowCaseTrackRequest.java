/*
 * Sets up RestRequestBase to call /flow/getFlowCaseTrack with a GetFlowCaseTrackCommand and decode
 * the reply as GetFlowCaseTrackRestResponse; unlike the delete and fire-button requests, it posts
 * no event of its own.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.GetFlowCaseTrackCommand;
import com.taltevo.rest.flow.GetFlowCaseTrackRestResponse;

public class GetFlowCaseTrackRequest extends RestRequestBase {

    private static final String TAG = GetFlowCaseTrackRequest.class.getSimpleName();

    public GetFlowCaseTrackRequest(Context context, GetFlowCaseTrackCommand getFlowCaseTrackCommand) {
        super(context, getFlowCaseTrackCommand);

        setApi("/flow/getFlowCaseTrack");
        setResponseClazz(GetFlowCaseTrackRestResponse.class);
    }
}
