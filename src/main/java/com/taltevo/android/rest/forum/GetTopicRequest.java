/*
 * Fetches one forum topic and, after the base class handles the result, writes the returned
 * PostDTO into PostCache through a background task, so the cached copy matches the server reply.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.forum.GetTopicCommand;
import com.taltevo.rest.forum.GetTopicRestResponse;
import com.taltevo.rest.forum.PostDTO;

public class GetTopicRequest extends RestRequestBase {

    public GetTopicRequest(Context context, GetTopicCommand cmd) {
        super(context, cmd);
        setApi("/forum/getTopic");
        setResponseClazz(GetTopicRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        // Relies on GetTopicRestResponse being the response class set in the constructor.
        GetTopicRestResponse response = (GetTopicRestResponse) getRestResponse();
        // Taken on the calling thread and captured by the task; a null topic in the reply skips
        // the cache write.
        final PostDTO postDTO = response.getResponse();
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext())
        {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                if(postDTO != null)
                    PostCache.updateItem(getContext(),postDTO);
                return null;
            }
        });
    }

}
