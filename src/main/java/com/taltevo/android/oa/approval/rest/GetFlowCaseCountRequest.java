/*
 * Asks the flow service how many flow cases match a SearchFlowCaseCommand and decodes the reply as
 * GetFlowCaseCountRestResponse. SearchFlowCaseRequest takes the same command type but returns the
 * cases themselves.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.GetFlowCaseCountRestResponse;
import com.taltevo.rest.flow.SearchFlowCaseCommand;

public class GetFlowCaseCountRequest extends RestRequestBase {

    public GetFlowCaseCountRequest(Context context, SearchFlowCaseCommand request) {
        super(context, request);
        setApi("/flow/getFlowCaseCount");
        setResponseClazz(GetFlowCaseCountRestResponse.class);
    }
}
