/*
 * Submits feedback or a report from the command and reads a plain string reply.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.FeedbackCommand;
import com.taltevo.rest.StringRestResponse;

/**
 * 提交意见反馈或举报。
 */
public class FeedbackRequest extends RestRequestBase {

    /**
     * No result hook is overridden, so nothing is stored when the reply arrives.
     */
    public FeedbackRequest(Context context, FeedbackCommand command) {
        super(context, command);
        setApi("/user/feedback");
        setResponseClazz(StringRestResponse.class);
    }
}
