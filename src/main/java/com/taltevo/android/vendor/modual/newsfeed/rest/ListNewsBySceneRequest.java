/*
 * Fetches one page of scene news and mirrors it into the local news cache, keyed by the request's
 * api key and a tag. When the result arrives it records the next anchor, whether more pages exist
 * and whether the first page was empty. Callers read these through the getters once the request
 * completes. It then writes the rows on an async task: a first page, with no anchor, replaces the
 * cached set, and later pages are added to it.
 */
package com.taltevo.android.vendor.modual.newsfeed.rest;

import android.content.Context;

import com.taltevo.android.cache.NewsCache;
import com.taltevo.android.vendor.modual.newsfeed.News;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.ui.news.ListNewsBySceneCommand;
import com.taltevo.rest.ui.news.ListNewsBySceneResponse;
import com.taltevo.rest.ui.news.NewsListNewsBySceneRestResponse;

import java.util.List;

/**
 * List news request.
 */
public class ListNewsBySceneRequest extends RestRequestBase {

    /**
     * Number of cached rows for this key and tag, read before the new page is written.
     */
    private int previousCacheCount;
    private boolean hasNext = true;
    private Long nextAnchor = null;
    private boolean isEmpty = false;
    /**
     * Must be set before the request runs, because the cache count and the cache writes in
     * onBackgroundResult read it.
     */
    private String tag = "";

    public ListNewsBySceneRequest(Context context, ListNewsBySceneCommand cmd) {
        super(context, cmd);
        setApi("/ui/news/listNewsByScene");
        setResponseClazz(NewsListNewsBySceneRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        previousCacheCount = NewsCache.getNewsCountByApiKey(getContext(), getApiKey(), tag);
        NewsListNewsBySceneRestResponse restResponse = (NewsListNewsBySceneRestResponse) getRestResponse();
        ListNewsBySceneResponse response = restResponse.getResponse();
        final List dtos = response.getNewsList();
        nextAnchor = response.getNextPageAnchor();
        // A missing next anchor marks this page as the last one.
        if (nextAnchor==null) {
            hasNext = false;
        }
        if (dtos == null || dtos.size() == 0){
            // An empty later page returns without touching the cache, so earlier pages stay. An
            // empty first page sets isEmpty and still goes on to the replace below.
            if (((ListNewsBySceneCommand)getCommand()).getPageAnchor()!=null) {
                return;
            }else{
                isEmpty = true;
            }
        }
        final WeakAsyncTask<Object, Object ,Object ,Object> asyncTask = new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object ref, Object... params) {
                // No anchor means page one, so the cached set for the key and tag is replaced;
                // with an anchor the page is added to it.
                if (((ListNewsBySceneCommand) ListNewsBySceneRequest.this.getCommand()).getPageAnchor() == null) {
                    NewsCache.updateAll(ListNewsBySceneRequest.this.getContext(), ListNewsBySceneRequest.this.getApiKey(),
                            ListNewsBySceneRequest.this.tag, News.fromBriefNewsDTO(dtos));
                } else {
                    NewsCache.incrementUpdate(ListNewsBySceneRequest.this.getContext(), ListNewsBySceneRequest.this.getApiKey(),
                            ListNewsBySceneRequest.this.tag, News.fromBriefNewsDTO(dtos));
                }
                return null;
            }
        };
        // The cache write runs asynchronously, so the paging getters are already set when it
        // starts, not after it finishes.
        ThreadUtil.executeAsyncTask(asyncTask);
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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getPreviousCacheCount() {
        return previousCacheCount;
    }
}
