/*
 * Loads one page of grab-task topic posts, sets the paging state that callers read through the
 * getters, and mirrors the page into PostCache in an async task keyed by getApiKey. A first page,
 * where the command has no anchor, goes to PostCache.updateAll. Later pages go to incrementUpdate.
 * The state changes only when both the rest response and its payload are non-null.
 */
package com.taltevo.android.rest.org;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.ui.organization.ListTaskPostsCommand;
import com.taltevo.rest.ui.organization.ListTaskPostsResponse;
import com.taltevo.rest.ui.organization.OrgListGrabTaskTopicsRestResponse;

import java.util.List;

public class ListGrabTaskTopicsRequest extends RestRequestBase {

    /**
     * The anchor to put into the next command, taken straight from the reply, and null once the
     * server sends no further anchor.
     */
    private Long nextPageAnchor = null;
    /**
     * Starts true and only ever flips to false, so one reply without an anchor ends paging for
     * this request object.
     */
    private boolean hasNext = true;
    /**
     * Set only when a first page comes back with no posts.
     */
    private boolean isEmpty = false;

    public ListGrabTaskTopicsRequest(Context context, ListTaskPostsCommand commond) {
        super(context, commond);
        setApi("/ui/org/listGrabTaskTopics");
        setResponseClazz(OrgListGrabTaskTopicsRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        if (null == getRestResponse()) {
            return;
        }

        final ListTaskPostsResponse response = ((OrgListGrabTaskTopicsRestResponse) getRestResponse()).getResponse();
        if (null == response) {
            return;
        }

        nextPageAnchor = response.getNextPageAnchor();
        final List<PostDTO> postDTOs = response.getDtos();
        if (nextPageAnchor == null) {
            hasNext = false;
        }
        // For example, a command without an anchor that gets zero posts sets isEmpty and still
        // calls updateAll with that list. The same reply to an anchored command returns here and
        // leaves the cache as it was.
        if (postDTOs == null || postDTOs.size() == 0) {
            if (((ListTaskPostsCommand) getCommand()).getPageAnchor() != null) {
                return;
            }
            isEmpty = true;
        }

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                // The command's own anchor picks the cache operation, so the first page and later
                // pages are never mixed up even if nextPageAnchor has changed meanwhile.
                if (((ListTaskPostsCommand) getCommand()).getPageAnchor() == null) {
                    PostCache.updateAll(ListGrabTaskTopicsRequest.this.getContext(), getApiKey(), postDTOs);
                } else {
                    PostCache.incrementUpdate(ListGrabTaskTopicsRequest.this.getContext(), getApiKey(), postDTOs);
                }
                return null;
            }
        });
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public boolean isEmpty() {
        return isEmpty;
    }
}
