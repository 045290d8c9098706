/*
 * Cancels a like on a forum topic and, when the call returns, edits the given Post in memory: the
 * like flag becomes NONE and the like count drops by one without going below zero. The changed
 * PostDTO is then written to PostCache inside a WeakAsyncTask run through ThreadUtil.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.forum.Post;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.LongRestResponse;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.forum.CancelLikeTopicCommand;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.forum.PostLikeFlag;

public class CancelLikeTopicRequest extends RestRequestBase {

    /**
     * Held so onBackgroundResult can edit its PostDTO and callers can read it back through
     * getPost.
     */
    private Post post;

    public CancelLikeTopicRequest(Context context, CancelLikeTopicCommand cmd, Post post) {
        super(context, cmd);
        setApi("/forum/cancelLikeTopic");
        setResponseClazz(LongRestResponse.class);
        this.post = post;
    }

    @Override
    protected void onBackgroundResult() {
        CancelLikeTopicCommand cmd = (CancelLikeTopicCommand) getCommand();
        final PostDTO postDTO = post.getPostDTO();
        postDTO.setLikeFlag(PostLikeFlag.NONE.getCode());

        // A null count becomes 0; otherwise the count is decremented and clamped, so 3 gives 2
        // while 1 and 0 both give 0.
        Long likeCnt = postDTO.getLikeCount();
        if(likeCnt == null){
            postDTO.setLikeCount(0l);
        }else {
            Long set = likeCnt - 1l;
            postDTO.setLikeCount(set > 0 ? set : 0);
        }
        post.setPostDTO(postDTO);
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                PostCache.updateItem(getContext(), postDTO);
                return null;
            }
        });
    }

    public Post getPost() {
        return post;
    }
}
