/*
 * Queries forum topics in one category a page at a time, keyed by the command's page anchor, and
 * saves the returned posts to PostCache. After the base handling in onBackgroundResult, it stores
 * the response's next-page anchor and an empty-first-page flag, which callers read through the
 * getters. A first page (no anchor) goes to PostCache.updateAll and a later page to
 * PostCache.incrementUpdate, on a background WeakAsyncTask.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.forum.QueryTopicByCategoryCommand;
import com.taltevo.rest.forum.QueryTopicsByCategoryRestResponse;

import java.util.List;

public class QueryTopicsByCategoryRequest extends RestRequestBase {

	/**
	 * Starts true and only ever turns false, once a response comes back with no next-page anchor.
	 */
	private boolean hasNext = true;
	private Long nextAnchor = null;	
	/**
	 * Set only when the first page, sent with a null anchor, returns no posts.
	 */
	private boolean isEmpty = false;
	
	public QueryTopicsByCategoryRequest(Context context, QueryTopicByCategoryCommand cmd) {

		super(context, cmd);
		setApi("/forum/queryTopicsByCategory");
		setResponseClazz(QueryTopicsByCategoryRestResponse.class);
	}

	@Override
	protected void onBackgroundResult() {
		super.onBackgroundResult();

		final ListPostCommandResponse response = ((QueryTopicsByCategoryRestResponse)getRestResponse()).getResponse();
		final List<PostDTO> postDTOs = response.getPosts();		
		
        nextAnchor = response.getNextPageAnchor();
        // A null anchor marks the last page. For example, a first page with ten posts and a null
        // anchor still caches all ten and sets hasNext to false.
        if(nextAnchor == null) {
            hasNext = false;
        }
        
        if(null == postDTOs || postDTOs.size() == 0) {
        	QueryTopicByCategoryCommand cmd = (QueryTopicByCategoryCommand)getCommand();
        	if(cmd.getPageAnchor() == null) {
        		isEmpty = true;
        	} else {
        		// An empty later page leaves the cache as it is. An empty first page falls
        		// through, so updateAll still receives the empty or null list.
        		return;
        	}
        }
        		
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {

				@Override
				protected Object doInBackground(Object ref, Object... params) {
					QueryTopicByCategoryCommand cmd = (QueryTopicByCategoryCommand)QueryTopicsByCategoryRequest.this.getCommand();
					// The anchor is read again from the command inside the task, so the same
					// first-or-later split decides which cache call runs.
					if(cmd.getPageAnchor() == null) {
						PostCache.updateAll(QueryTopicsByCategoryRequest.this.getContext(), QueryTopicsByCategoryRequest.this.getApiKey(), postDTOs);
					} else {
						PostCache.incrementUpdate(QueryTopicsByCategoryRequest.this.getContext(), QueryTopicsByCategoryRequest.this.getApiKey(), postDTOs);
					}
					return null;
				}
        });
	}
	
	public boolean isHasNext() {
        return hasNext;
    }
	
	public Long getNextAnchor() {
        return nextAnchor;
    }
	
	public boolean isEmpty() {
		return isEmpty;
	}
}
