/*
 * Reports a view of a forum post to increasePostViewCount with an IncreasePostViewCountCommand and
 * parses the reply as IncreasePostViewCountRestResponse; no local counts or caches are touched.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.IncreasePostViewCountCommand;
import com.taltevo.rest.forum.IncreasePostViewCountRestResponse;

public class IncreasePostViewCountRequest extends RestRequestBase{

    public IncreasePostViewCountRequest(Context context, IncreasePostViewCountCommand command) {
        super(context, command);

        setApi("/forum/increasePostViewCount");
        setResponseClazz(IncreasePostViewCountRestResponse.class);
    }
}
