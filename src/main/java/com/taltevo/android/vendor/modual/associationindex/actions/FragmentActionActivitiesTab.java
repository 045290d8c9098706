/*
 * Builds the activities tab fragment from the raw action data. It either creates the fragment
 * directly or hands FragmentDelayer the fragment's class name and a bundle.
 */
package com.taltevo.android.vendor.modual.associationindex.actions;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.vendor.main.fragment.ActivitiesScrollableTabFragment;

@Deprecated
public class FragmentActionActivitiesTab extends FragmentActionBase{

    public FragmentActionActivitiesTab(String actionName, byte actionType, String actionData) {
        super(actionName, actionType, actionData);
    }

    @Override
    public Fragment newInstance(boolean needDelay) {
        Fragment fragment = null;
        // The delayed path puts actionData under "param" and false under "key_index". These are
        // the same two values the direct factory call below receives.
        if (needDelay) {
            Bundle bundle = new Bundle();
            bundle.putString("param", actionData);
            bundle.putBoolean("key_index", false);
            fragment = FragmentDelayer.newInstance(ActivitiesScrollableTabFragment.class.getName(), bundle);
        } else {
            fragment = ActivitiesScrollableTabFragment.newInstance(actionData, false);
        }
        return fragment;
    }
}
