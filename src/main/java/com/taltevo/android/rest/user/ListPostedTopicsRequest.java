/*
 * Loads the topics a user has posted and caches them in PostCache. The constructor keeps the
 * command's page anchor; onBackgroundResult records the next anchor and whether the page came back
 * empty, then uses the kept anchor to choose between updateAll and incrementUpdate.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.user.ListPostResponse;
import com.taltevo.rest.user.ListPostedTopicByOwnerIdCommand;
import com.taltevo.rest.user.ListPostedTopicsRestResponse;

import java.util.List;

public class ListPostedTopicsRequest extends RestRequestBase {
    private Long nextPageAnchor;
    private boolean isEmpty = false;
    /**
     * Captured in the constructor so the async task can decide how to update the cache without
     * reading the command again.
     */
    private Long currentPageAnchor;

    public ListPostedTopicsRequest(Context context, ListPostedTopicByOwnerIdCommand cmd) {
        super(context, cmd);
        setApi("/user/listPostedTopics");
        setResponseClazz(ListPostedTopicsRestResponse.class);

        this.currentPageAnchor = cmd.getPageAnchor();
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        ListPostedTopicsRestResponse resp = (ListPostedTopicsRestResponse) getRestResponse();
        final ListPostResponse response = resp.getResponse();

        final List<PostDTO> postDTOs = response == null ? null : response.getPostDtos();
        // A missing payload leaves both the list and the next anchor null, which makes isEmpty
        // true; the cache task still runs with that null list.
        this.nextPageAnchor = response == null ? null : response.getNextPageAnchor();

        if(postDTOs == null || postDTOs.size() == 0) {
            isEmpty = true;
        }

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object target, Object... params) {

                if(currentPageAnchor == null)
                    PostCache.updateAll(getContext(), getApiKey(), postDTOs);
                else
                    PostCache.incrementUpdate(getContext(), getApiKey(), postDTOs);

                return null;
            }
        });
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }
}
