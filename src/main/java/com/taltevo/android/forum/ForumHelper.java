/*
 * Holds the fixed forum ids and routes a post to the screen that shows it. gotoDetail picks a
 * screen from the post's embedded app id. Id 3 opens the activity detail with the embedded JSON.
 * Id 21 opens the web detail when the embedded link's content type is "create". Every other case,
 * including a failure while parsing the link, falls through to the plain post detail.
 */
package com.taltevo.android.forum;

import android.content.Context;

import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.forum.activity.PostWebDetailActivity;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.link.LinkDTO;

public class ForumHelper {
    private static final String TAG = ForumHelper.class.getName();

    public static long getDefaultForumId() {
        return 1;
    }

    public static long getFeedbackForumId() {
        return 2;
    }

    public static void gotoDetail(Context context, PostDTO postDTO) {
        // Without a post, forum id or post id, no screen opens at all, not even the activity
        // detail, which needs neither id.
        if (null == postDTO
                || null == postDTO.getForumId()
                || null == postDTO.getId()) {
            return;
        }
        Long embedAppId = postDTO.getEmbeddedAppId();
        if (null != embedAppId) {
            // embedAppId is a Long, so comparing it with an int literal unboxes it and compares
            // values, not object identity.
            if (embedAppId == 3) {
                ActivityDetailActivity.actionActivity(context, postDTO.getEmbeddedJson());
                return;
            } else if (embedAppId == 21) {
                // Any exception thrown while parsing or reading the link is printed and swallowed,
                // and control then falls through to the plain post detail.
                try {
                    LinkDTO linkDTO = GsonHelper.fromJson(postDTO.getEmbeddedJson(), LinkDTO.class);
                    if (!Utils.isNullString(linkDTO.getContentType()) && linkDTO.getContentType().equals("create")){
                        PostWebDetailActivity.actionActivity(context, postDTO.getForumId(), postDTO.getId());
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
        // Reached for every embed id other than 3, and for id 21 when the link's content type is
        // not "create".
        PostDetailActivity.actionActivity(context, postDTO.getForumId(), postDTO.getId());
    }


}
