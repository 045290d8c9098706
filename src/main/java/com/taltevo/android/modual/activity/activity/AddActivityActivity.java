package com.taltevo.android.modual.activity.activity;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.forum.ForumConstant;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.rest.activity.ActivityCategoryDTO;

/**
 * 发起活动：活动帖的编辑页（PostCategory.ACTIVITY），发在给出的论坛，未给出时发在默认论坛
 */
public class AddActivityActivity extends PostEditorActivity {

    public static void actionActivity(Context context, int scope, boolean isOfficial, Long categoryId, Byte forumModuleType) {
        start(context, ForumConstant.DEFAULT_FORUM, null, 0L, forumModuleType);
    }

    public static void actionActivity(Context context, int scope, boolean isOfficial, Long categoryId,
                                      ActivityCategoryDTO categoryDTO, Byte videoSupportType, Byte forumModuleType) {
        start(context, ForumConstant.DEFAULT_FORUM, null, 0L, forumModuleType);
    }

    public static void actionActivity(Context context, int scope, boolean isOfficial, Long categoryId, Long forumId,
                                      String tag, Long forumEntryId, Byte forumModuleType) {
        start(context, forumId == null || forumId == 0 ? ForumConstant.DEFAULT_FORUM : forumId, tag,
                forumEntryId == null ? 0L : forumEntryId, forumModuleType);
    }

    private static void start(Context context, long forumId, String tag, long forumEntryId, Byte forumModuleType) {
        Intent intent = PostEditorActivity.buildIntent(context, PostCategory.ACTIVITY, forumId, ForumConstant.DEFAULT_FORUM,
                tag, forumEntryId, forumModuleType);
        intent.setClass(context, AddActivityActivity.class);
        context.startActivity(intent);
    }
}
