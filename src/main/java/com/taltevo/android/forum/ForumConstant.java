/*
 * Shared forum constants. DEFAULT_FORUM is computed through ForumHelper when the interface is
 * initialised, which gives 1 with the helper shown. The negative category ids are client-side
 * values and stay clear of the positive server category ids used in PostCategory.
 */
package com.taltevo.android.forum;

public interface ForumConstant {
    /** 默认论坛 */
    long DEFAULT_FORUM = ForumHelper.getDefaultForumId();

    long DEFAULT_EMPTY = 0;

    /** 默认的模块 */
    long EMBED_APP_ID_GENERAL = -1;

    /** 反馈类型(android端自定义ID) */
    long CATEGORY_ID_FEED_BACK = -1;

    /** 通用类型(android端自定义ID) */
    long CATEGORY_ID_GENERAL = -2;

    int POST_IMG_LIMIT = 9;

    int POST_VIDEO_LIMIT = 1;
}
