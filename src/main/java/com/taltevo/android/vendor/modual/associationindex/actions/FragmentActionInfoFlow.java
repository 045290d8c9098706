/*
 * Builds the info-flow fragment from one bundle. The bundle is filled from optional JSON action
 * data and is then used directly or passed through FragmentDelayer.
 */
package com.taltevo.android.vendor.modual.associationindex.actions;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.PostListActionData;

@Deprecated
public class FragmentActionInfoFlow extends FragmentActionBase{
    public FragmentActionInfoFlow(String actionName, byte actionType, String actionData) {
        super(actionName, actionType, actionData);
    }

    @Override
    public Fragment newInstance(boolean needDelay) {
        Bundle bundle = new Bundle();
        // "key_index" is always false, whatever the data holds.
        bundle.putBoolean("key_index", false);

        // With empty data, or data that parses to null, the bundle holds only "key_index".
        if(!TextUtils.isEmpty(actionData)) {
            PostListActionData data = GsonHelper.fromJson(actionData, PostListActionData.class);
            if (data != null) {
                bundle.putString("key_tag", data.getTag());

                // A missing forum entry id becomes 0. Data with a tag but no id stores that tag
                // and 0.
                Long forumEntryId = data.getForumEntryId() == null ? 0 : data.getForumEntryId();
                bundle.putLong("key_forum_entry_id", forumEntryId);
            }
        }

        Fragment fragment = null;
        // Both branches receive the same bundle.
        if(needDelay)
            fragment = FragmentDelayer.newInstance(InfoFlowFragment.class.getName(), bundle);
        else
            fragment = InfoFlowFragment.newInstance(bundle);

        return fragment;
    }
}
