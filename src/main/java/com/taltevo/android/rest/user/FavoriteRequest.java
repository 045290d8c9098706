/*
 * Sends the add-favorite command and, in onBackgroundResult, sets the post's DTO flag to
 * favorited, stores it back on the post, then updates the post cache on an async task. Unlike the
 * cancel request, it handles only posts.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.forum.Post;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.user.AddUserFavoriteCommand;
import com.taltevo.rest.business.FavoriteFlagType;

/**
 * 收藏帖子；成功后把帖子标为已收藏，内存里与帖子缓存里都改。
 */
public class FavoriteRequest extends RestRequestBase {

    private final Post post;

    public FavoriteRequest(Context context, AddUserFavoriteCommand command, Post post) {
        super(context, command);
        setApi("/user/userFavorite");
        setResponseClazz(StringRestResponse.class);
        this.post = post;
    }

    @Override
    protected void onBackgroundResult() {
        // Requires a non-null post that has a DTO; neither is checked here.
        final PostDTO postDTO = post.getPostDTO();
        postDTO.setFavoriteFlag(FavoriteFlagType.FAVORITE.getCode());
        post.setPostDTO(postDTO);
        // The cache update gets the same DTO object that was changed above, not a copy made here.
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
