/*
 * Loads one page of organization topic posts by category, sets the next anchor and the has-next
 * and empty flags read through the getters, and then stores the page in PostCache from an async
 * task keyed by getApiKey. A command without an anchor marks a first page, which is sent to
 * updateAll. An anchored command marks a later page, whose posts go to incrementUpdate. An empty
 * later page stops before caching.
 */
package com.taltevo.android.rest.org;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.forum.QueryOrganizationTopicCommand;
import com.taltevo.rest.organization.QueryOrgTopicsByCategoryRestResponse;

import java.util.List;

public class QueryOrgTopicByCategoryRequest extends RestRequestBase {
    /**
     * Set false the first time a reply has no anchor, and never set back to true.
     */
    private boolean hasNext = true;
    /**
     * True only for a first, unanchored page that has no posts.
     */
    private boolean isEmpty = false;
    /**
     * The reply's next-page anchor, to be placed into the following command, and null when no page
     * follows.
     */
    private Long nextAnchor = null;

    public QueryOrgTopicByCategoryRequest(Context context, QueryOrganizationTopicCommand command) {
        super(context, command);
        setApi("/org/queryOrgTopicsByCategory");
        setResponseClazz(QueryOrgTopicsByCategoryRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        ListPostCommandResponse response = ((QueryOrgTopicsByCategoryRestResponse) getRestResponse()).getResponse();
        final List<PostDTO> postDTOs = response.getPosts();
        nextAnchor = response.getNextPageAnchor();
        if(nextAnchor == null){
            hasNext = false;
        }
        // For example, zero posts for an unanchored command set isEmpty and still send the list to
        // updateAll. Zero posts for an anchored command return here, and the cache is left
        // unchanged.
        if(postDTOs == null || postDTOs.size() == 0){
            if(((QueryOrganizationTopicCommand) getCommand()).getPageAnchor() != null){
                return;
            }
            isEmpty = true;
        }
        ((QueryOrganizationTopicCommand) getCommand()).getOrganizationId().longValue();

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                // Chooses replace or append from the anchor of the command that was sent.
                if(((QueryOrganizationTopicCommand) getCommand()).getPageAnchor() == null){
                    PostCache.updateAll(QueryOrgTopicByCategoryRequest.this.getContext(), getApiKey(), postDTOs);
                }else{
                    PostCache.incrementUpdate(QueryOrgTopicByCategoryRequest.this.getContext(), getApiKey(), postDTOs);
                }
                return null;
            }
        });
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public Long getNextAnchor() {
        return nextAnchor;
    }
}
