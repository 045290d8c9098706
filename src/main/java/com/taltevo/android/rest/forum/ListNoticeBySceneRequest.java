/*
 * Loads one page of forum notices for a scene. After the base class handles the result, it records
 * the next anchor, whether more pages follow and whether the first page came back empty. The posts
 * are then written to PostCache in a background task, through updateAll for the first page and
 * incrementUpdate for later pages.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.ui.forum.ForumListNoticeBySceneRestResponse;
import com.taltevo.rest.ui.forum.ListNoticeBySceneCommand;

import java.util.List;

public class ListNoticeBySceneRequest extends RestRequestBase{

    private boolean hasNext = true;
    private boolean isEmpty = false;
    /**
     * Copied from the command at construction, so the command must not be null; null marks the
     * first page.
     */
    private Long currentAnchor = null;
    private Long nextAnchor = null;

    public ListNoticeBySceneRequest(Context context, ListNoticeBySceneCommand command) {
        super(context, command);

        setApi("/ui/forum/listNoticeByScene");
        setResponseClazz(ForumListNoticeBySceneRestResponse.class);

        currentAnchor = command.getPageAnchor();

    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        ForumListNoticeBySceneRestResponse response = (ForumListNoticeBySceneRestResponse)getRestResponse();
        ListPostCommandResponse listPostCommandResponse = response.getResponse();

        // A reply without a body leaves hasNext true and isEmpty false and caches nothing.
        if(null != listPostCommandResponse) {
            final List<PostDTO> postDTOs = listPostCommandResponse.getPosts();
            nextAnchor = listPostCommandResponse.getNextPageAnchor();

            if (nextAnchor == null) {
                hasNext = false;
            }

            // Unlike the other topic list requests, an empty later page does not return early, so
            // incrementUpdate still runs with the empty or null list.
            if (postDTOs == null || postDTOs.size() == 0) {
                if (currentAnchor == null) {
                    isEmpty = true;
                }
            }

            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
                @Override
                protected Object doInBackground(Object target, Object... params) {
                    if (currentAnchor == null) {
                        PostCache.updateAll(getContext(), getApiKey(), postDTOs);
                    } else {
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
