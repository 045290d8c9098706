/*
 * Submits an evaluation update to /hotline/updateEvaluation from an UpdateEvaluationCommand, with
 * the reply registered as a plain StringRestResponse.
 */
package com.taltevo.android.rest.hotline;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.servicehotline.UpdateEvaluationCommand;

public class UpdateEvaluationRequest extends RestRequestBase {

    public UpdateEvaluationRequest(Context context, UpdateEvaluationCommand cmd) {
        super(context, cmd);

        setApi("/hotline/updateEvaluation");
        setResponseClazz(StringRestResponse.class);
    }
}
