/*
 * Sends the cancel-favorite command and, when the base class calls onBackgroundResult after a
 * result, marks the given post or activity as not favorited in memory. It then writes that same
 * object to its cache on an async task. The target's type decides which cache is touched; any
 * other target leaves both fields null, so only the request goes out.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.forum.Post;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.user.CancelUserFavoriteCommand;
import com.taltevo.rest.business.FavoriteFlagType;

/**
 * 取消收藏（帖子或活动）；成功后把它标为未收藏，内存里与缓存里都改。
 */
public class CancelFavoriteRequest extends RestRequestBase {

    /**
     * The constructor sets at most one of post and activityDTO; the other stays null.
     */
    private Post post;
    private ActivityDTO activityDTO;

    /**
     * @param target 取消收藏的帖子(Post)或活动(ActivityDTO)，成功后把它标为未收藏；为 null 时只发请求
     */
    public CancelFavoriteRequest(Context context, CancelUserFavoriteCommand command, Object target) {
        super(context, command);
        setApi("/user/cancelUserFavorite");
        setResponseClazz(StringRestResponse.class);
        if (target instanceof Post) {
            this.post = (Post) target;
        } else if (target instanceof ActivityDTO) {
            this.activityDTO = (ActivityDTO) target;
        }
    }

    @Override
    protected void onBackgroundResult() {
        // A post with no DTO is skipped rather than failing.
        final PostDTO postDTO = post == null ? null : post.getPostDTO();
        if (postDTO != null) {
            postDTO.setFavoriteFlag(FavoriteFlagType.CANCEL_FAVORITE.getCode());
            // Stores the changed DTO back on the post, so code holding this Post sees the new
            // flag.
            post.setPostDTO(postDTO);
        }
        if (activityDTO != null) {
            activityDTO.setFavoriteFlag(FavoriteFlagType.CANCEL_FAVORITE.getCode());
        }
        // Cache writes are handed to ThreadUtil to run as an async task; the in-memory flags above
        // are already set before it runs.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                if (postDTO != null) {
                    PostCache.updateItem(getContext(), postDTO);
                }
                if (activityDTO != null) {
                    ActivityCache.updateItem(getContext(), activityDTO);
                }
                return null;
            }
        });
    }

    public Post getPost() {
        return post;
    }
}
