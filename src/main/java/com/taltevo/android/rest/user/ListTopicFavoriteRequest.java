/*
 * Loads the user's favourite topics and caches them in PostCache, page by page. The constructor
 * saves the command's page anchor, and onBackgroundResult stores the next anchor, flags an empty
 * result, then updates the cache in an async task: updateAll without an anchor, incrementUpdate
 * with one.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.user.ListPostResponse;
import com.taltevo.rest.user.ListTopicFavoriteRestResponse;
import com.taltevo.rest.user.ListUserFavoriteTopicCommand;

import java.util.List;

public class ListTopicFavoriteRequest extends RestRequestBase {
    private Long nextPageAnchor;
    private boolean isEmpty = false;
    /**
     * Kept from the constructor so the background task can pick the cache update without going
     * back to the command.
     */
    private Long currentPageAnchor;

    public ListTopicFavoriteRequest(Context context, ListUserFavoriteTopicCommand cmd) {
        super(context, cmd);
        setApi("/user/listTopicFavorite");
        setResponseClazz(ListTopicFavoriteRestResponse.class);
        this.currentPageAnchor = cmd.getPageAnchor();
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        ListTopicFavoriteRestResponse resp = (ListTopicFavoriteRestResponse) getRestResponse();
        final ListPostResponse response = resp.getResponse();

        final List<PostDTO> postDTOs = response == null ? null : response.getPostDtos();
        this.nextPageAnchor = response == null ? null : response.getNextPageAnchor();

        // A size of zero or below marks an empty list; a null payload also lands here because
        // postDTOs is then null.
        if(postDTOs == null || postDTOs.size() <= 0) {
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
