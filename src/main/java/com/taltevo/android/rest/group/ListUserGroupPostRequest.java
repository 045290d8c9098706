/*
 * Fetches a user's group posts one page at a time and mirrors them into PostCache. After the base
 * class parses the reply, onBackgroundResult records the next-page anchor, works out whether more
 * pages follow and flags an empty first page. It then writes the posts to the cache in a
 * background task. A request without a page anchor replaces the cached posts for this API key, and
 * a request with one appends to them.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.group.ListUserGroupPostCommand;
import com.taltevo.rest.group.ListUserGroupPostResponse;
import com.taltevo.rest.group.ListUserGroupPostRestResponse;

import java.util.List;

public class ListUserGroupPostRequest extends RestRequestBase {
    private boolean hasNext = true;
    private Long nextAnchor = null;
    private boolean isEmpty = false;
    public ListUserGroupPostRequest(Context context, ListUserGroupPostCommand command) {
        super(context, command);

        setApi("/group/listUserGroupPost");
        setResponseClazz(ListUserGroupPostRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        ListUserGroupPostResponse response = ((ListUserGroupPostRestResponse)getRestResponse()).getResponse();
        final List posts = response.getPosts();
        nextAnchor = response.getNextPageAnchor();
        // A null next anchor is the only thing that clears hasNext, which starts out true.
        if (nextAnchor == null) {
            hasNext = false;
        }

        if(posts == null || posts.size() == 0) {
            // An empty page fetched with an anchor returns early and leaves the cache untouched.
            // An empty first page still reaches the task below, so updateAll is called with the
            // null or empty list.
            if (((ListUserGroupPostCommand)getCommand()).getPageAnchor() != null) {
                return;
            }
            isEmpty = true;
        }

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {

            @Override
            protected Object doInBackground(Object ref, Object... params) {
                // First page replaces the cache, later pages are appended
                if (((ListUserGroupPostCommand)ListUserGroupPostRequest.this.getCommand()).getPageAnchor() == null) {
                    PostCache.updateAll(ListUserGroupPostRequest.this.getContext(),
                            ListUserGroupPostRequest.this.getApiKey(), posts);
                } else {
                    PostCache.incrementUpdate(ListUserGroupPostRequest.this.getContext(),
                            ListUserGroupPostRequest.this.getApiKey(), posts);
                }
                return null;
            }

        });

    }

    public Long getNextAnchor() {
        return nextAnchor;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public boolean isEmpty() {
        return isEmpty;
    }
}
