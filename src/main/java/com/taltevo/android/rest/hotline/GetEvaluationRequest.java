/*
 * Fetches a hotline evaluation from /hotline/getEvaluation, built from a GetEvaluationCommand, and
 * registers GetEvaluationRestResponse as the response class.
 */
package com.taltevo.android.rest.hotline;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.servicehotline.GetEvaluationCommand;
import com.taltevo.rest.servicehotline.GetEvaluationRestResponse;

public class GetEvaluationRequest extends RestRequestBase{

    public GetEvaluationRequest(Context context, GetEvaluationCommand cmd) {
        super(context, cmd);

        setApi("/hotline/getEvaluation");
        setResponseClazz(GetEvaluationRestResponse.class);
    }
}
