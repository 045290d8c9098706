/*
 * Calls /flow/getEvaluateInfo and parses the reply as GetEvaluateInfoRestResponse; the constructor
 * accepts any Object, so the caller must pass the matching command.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.GetEvaluateInfoRestResponse;

public class GetEvaluateInfoRequest extends RestRequestBase {
    private static final String TAG = GetEvaluateInfoRequest.class.getSimpleName();

    public GetEvaluateInfoRequest(Context context, Object object) {
        super(context, object);

        setApi("/flow/getEvaluateInfo");
        setResponseClazz(GetEvaluateInfoRestResponse.class);
    }
}
