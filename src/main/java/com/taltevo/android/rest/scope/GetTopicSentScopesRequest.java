/*
 * Request for /ui/forum/getTopicSentScopes that forwards context and command to RestRequestBase,
 * switches the method to GET and registers ForumGetTopicSentScopesRestResponse as the response
 * type.
 */
package com.taltevo.android.rest.scope;

import android.content.Context;

import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.ui.forum.ForumGetTopicSentScopesRestResponse;
import com.taltevo.rest.ui.forum.GetTopicSentScopeCommand;

public class GetTopicSentScopesRequest extends RestRequestBase {

    public GetTopicSentScopesRequest(Context context, GetTopicSentScopeCommand command) {
        super(context, command);

        // GET is passed to the base class instead of its default.
        setMethod(Request.Method.GET);
        setApi("/ui/forum/getTopicSentScopes");
        setResponseClazz(ForumGetTopicSentScopesRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        // The base class result handling runs before anything else in this hook.
        super.onBackgroundResult();

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object weakReference, Object... objects) {
                return null;
            }
        });
    }
}
