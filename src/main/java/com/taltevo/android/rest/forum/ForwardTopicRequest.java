/*
 * Sends a ForwardTopicCommand to the forum forwardTopic endpoint and expects a LongRestResponse
 * back; it adds no behaviour of its own on completion.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.LongRestResponse;
import com.taltevo.rest.forum.ForwardTopicCommand;

public class ForwardTopicRequest extends RestRequestBase{

    public ForwardTopicRequest(Context context,
                              ForwardTopicCommand cmd) {
        super(context, cmd);
        setApi("/forum/forwardTopic");
        setResponseClazz(LongRestResponse.class);
    }

}
