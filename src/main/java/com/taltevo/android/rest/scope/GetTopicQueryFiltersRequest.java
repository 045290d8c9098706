/*
 * Fetches topic query filters from /ui/forum/getTopicQueryFilters with GET and, after the base
 * result hook, saves them to TopicQueryFilterCache on a background task. The cache write is keyed
 * by the current SceneHelper token and goes through updateAll. It happens only when the response
 * has the expected type, the filter list is non-empty and the command is present; otherwise the
 * cache is not touched.
 */
package com.taltevo.android.rest.scope;

import android.content.Context;

import com.android.volley.Request;
import com.taltevo.android.cache.TopicQueryFilterCache;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.ui.forum.ForumGetTopicQueryFiltersRestResponse;
import com.taltevo.rest.ui.forum.GetTopicQueryFilterCommand;
import com.taltevo.rest.ui.forum.TopicFilterDTO;

import java.util.List;

public class GetTopicQueryFiltersRequest extends RestRequestBase {
    public GetTopicQueryFiltersRequest(Context context, GetTopicQueryFilterCommand command) {
        super(context, command);

        // GET is passed to the base class instead of its default.
        setMethod(Request.Method.GET);
        setApi("/ui/forum/getTopicQueryFilters");
        setResponseClazz(ForumGetTopicQueryFiltersRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        // The task is built with this request's context and started via ThreadUtil, so the cache
        // write happens in doInBackground rather than inline in the result hook.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object weakReference, Object... objects) {
                ForumGetTopicQueryFiltersRestResponse response = null;
                List<TopicFilterDTO> topicFilterDTOList = null;

                // The null and instanceof checks let a missing or differently typed response skip
                // the cache write instead of failing the cast.
                if(null != getRestResponse() && getRestResponse() instanceof ForumGetTopicQueryFiltersRestResponse) {
                    response = (ForumGetTopicQueryFiltersRestResponse) getRestResponse();
                    topicFilterDTOList = response.getResponse();
                    GetTopicQueryFilterCommand command = (GetTopicQueryFilterCommand) getCommand();
                    if (null != topicFilterDTOList && topicFilterDTOList.size() > 0 && null != command) {
                        TopicQueryFilterCache.updateAll(GetTopicQueryFiltersRequest.this.getContext(), SceneHelper.getToken(), topicFilterDTOList);
                    }
                }

                return null;
            }
        });
    }
}
