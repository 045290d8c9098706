/*
 * Likes a forum topic and, when the call returns, marks the given Post as liked, raises its like
 * count by one, and saves the changed PostDTO to PostCache in a background task. It mirrors the
 * cancel-like request, which lowers the count instead.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.forum.Post;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.LongRestResponse;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.forum.LikeTopicCommand;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.forum.PostLikeFlag;

public class LikeTopicRequest extends RestRequestBase {

    private Post post;

    public LikeTopicRequest(Context context, LikeTopicCommand cmd, Post post) {
        super(context, cmd);
        setApi("/forum/likeTopic");
        setResponseClazz(LongRestResponse.class);
        this.post = post;
    }

    @Override
    protected void onBackgroundResult() {
        final PostDTO postDTO = post.getPostDTO();
        postDTO.setLikeFlag(PostLikeFlag.LIKE.getCode());
        // A null count becomes 1; otherwise it is incremented, so 4 becomes 5.
        Long likeCnt = postDTO.getLikeCount();
        if(likeCnt == null){
            postDTO.setLikeCount(1l);
        }else {
            postDTO.setLikeCount(likeCnt + 1l);
        }
        // The same PostDTO object was edited above; setting it back keeps the Post pointing at it.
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
