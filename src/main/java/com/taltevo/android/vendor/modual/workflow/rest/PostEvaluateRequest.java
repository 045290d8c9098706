/*
 * Posts a FlowPostEvaluateCommand to /flow/postEvaluate and expects a PostEvaluateRestResponse;
 * unlike the fire-button request, it posts no to-do update event after the result.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.FlowPostEvaluateCommand;
import com.taltevo.rest.flow.PostEvaluateRestResponse;

public class PostEvaluateRequest extends RestRequestBase {
    private static final String TAG = PostEvaluateRequest.class.getSimpleName();

    public PostEvaluateRequest(Context context, FlowPostEvaluateCommand command) {
        super(context, command);

        setApi("/flow/postEvaluate");
        setResponseClazz(PostEvaluateRestResponse.class);
    }
}
