/*
 * Loads one page of forum topics as a GET to a caller-supplied url with the page anchor appended
 * as a query parameter. It caches the page in PostCache under a key built from the url without the
 * anchor. After a result, it records the next anchor, whether more pages exist and whether the
 * first page was empty, and callers page further through the getters.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.android.volley.Request;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.ListTopicsRestResponse;
import com.taltevo.rest.forum.PostDTO;

import java.util.List;

public class ListFilterTopicsRequest extends RestRequestBase {

    /**
     * Starts true and turns false only when a parsed reply gives no next anchor; a reply with no
     * body leaves it true.
     */
    private boolean hasNext = true;
    private Long nextAnchor = null;
    private boolean isEmpty = false;
    private Long currentAnchor = null;

    public ListFilterTopicsRequest(Context context,
                                   String url,
                                   Long anchor) {
        super(context);
        setMethod(Request.Method.GET);
        currentAnchor = anchor;
        if (currentAnchor == null) {
            // The url must already hold a query string, since the anchor is appended with an
            // ampersand; a null anchor still sends an empty pageAnchor parameter.
            setOriginApi(StaticUtils.getServerBase() + url + "&pageAnchor=" + "&");
        }else{
            setOriginApi(StaticUtils.getServerBase() + url + "&pageAnchor=" + currentAnchor + "&");
        }
        // Every page of the same url shares this key, so the first page and later pages are cached
        // under one key.
        setApiKey(StaticUtils.getServerBase() + url);
        setResponseClazz(ListTopicsRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        ListTopicsRestResponse response = (ListTopicsRestResponse) getRestResponse();
        ListPostCommandResponse listPostCommandResponse = response.getResponse();
        if (listPostCommandResponse != null) {
            final List<PostDTO> postDTOs = listPostCommandResponse.getPosts();
            nextAnchor = listPostCommandResponse.getNextPageAnchor();
            if(nextAnchor == null){
                hasNext = false;
            }

            if(postDTOs == null || postDTOs.size() == 0){
                if(currentAnchor != null){
                    return;
                }
                isEmpty = true;
            }

            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext())
            {
                @Override
                protected Object doInBackground(Object target, Object... params) {
                    if(currentAnchor == null){
                        PostCache.updateAll(getContext(), getApiKey(), postDTOs);
                    }
                    else{
                        PostCache.incrementUpdate(getContext(), getApiKey(), postDTOs);
                    }
                    return null;
                }
            });
        }
    }

    public Long getNextAnchor() {
        return nextAnchor;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public boolean isEmpty(){
        return isEmpty;
    }
}
