/*
 * Opens the info-flow list. action() builds a bundle with key_index set to true and the action
 * name as displayName. When the data parses, it adds the tag and the forum entry id, then launches
 * InfoFlowFragment.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.access.Access;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.PostListActionData;

import java.util.ArrayList;

public class ActionPostList extends ActionBase {

    public ActionPostList(Activity context, byte actionType, String actionName, String actionData,
                          ArrayList<Access> accesses) {
        super(context, actionType, actionName, actionData, accesses);
    }

    @Override
    void action() {
        Bundle args = new Bundle();
        args.putBoolean("key_index", true);
        args.putString("displayName", actionName);

        // Empty data skips parsing, so only key_index and displayName are passed.
        if (!TextUtils.isEmpty(actionData)) {
            PostListActionData postListActionData = GsonHelper.fromJson(actionData, PostListActionData.class);
            if (postListActionData != null) {
                args.putString("key_tag", postListActionData.getTag());
                Long id = postListActionData.getForumEntryId();
                // A missing forum entry id is stored as 0L rather than leaving the key out.
                args.putLong("key_forum_entry_id", id == null ? 0L : id);
            }
        }
        FragmentLaunch.launch(context, InfoFlowFragment.class.getName(), args);
    }
}
