/*
 * Loads one page of forum topics for a ListTopicCommand. After the base class handles the result,
 * it stores the next anchor and the hasNext and isEmpty flags that callers page with. The posts go
 * to PostCache in a background task, through updateAll for the first page and incrementUpdate for
 * later pages.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.ListTopicCommand;
import com.taltevo.rest.forum.ListTopicsRestResponse;
import com.taltevo.rest.forum.PostDTO;

import java.util.List;

public class ListTopicsRequest extends RestRequestBase{

    private boolean hasNext = true;
    private Long nextAnchor = null;
    private boolean isEmpty = false;

    public ListTopicsRequest(Context context,
                             ListTopicCommand cmd) {
        super(context, cmd);
        setApi("/forum/listTopics");
        setResponseClazz(ListTopicsRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        ListTopicsRestResponse response = (ListTopicsRestResponse)getRestResponse();
        ListPostCommandResponse listPostCommandResponse = response.getResponse();

        final List<PostDTO> postDTOs = listPostCommandResponse.getPosts();
        nextAnchor = listPostCommandResponse.getNextPageAnchor();
        // A null next anchor marks the last page, so a reply with posts but no anchor gives
        // hasNext false.
        if(nextAnchor == null){
            hasNext = false;
        }

        if(postDTOs == null || postDTOs.size() == 0){
            // An empty later page stops here with nothing cached; only an empty first page, with
            // no anchor in the command, is reported as empty and still cached.
            if(((ListTopicCommand)getCommand()).getPageAnchor() != null){
                return;
            }
            isEmpty = true;
        }

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext())
        {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                // The anchor is read from the command again inside the task and decides between
                // the full and the incremental cache update.
                if(((ListTopicCommand)getCommand()).getPageAnchor() == null){
                    PostCache.updateAll(getContext(), getApiKey(), postDTOs);
                }
                else{
                    PostCache.incrementUpdate(getContext(), getApiKey(), postDTOs);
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

    public boolean isEmpty(){
        return isEmpty;
    }
}
