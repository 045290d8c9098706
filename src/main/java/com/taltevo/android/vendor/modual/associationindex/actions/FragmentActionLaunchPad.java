/*
 * Parses the action data as navigation data, takes its layout name, and builds a launchpad
 * container fragment from it, delayed or direct. If no fragment results, it falls back to the
 * unsupported-action fragment.
 */
package com.taltevo.android.vendor.modual.associationindex.actions;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.NavigationActionData;

public class FragmentActionLaunchPad extends FragmentActionBase {

    public FragmentActionLaunchPad(String actionName, byte actionType, String actionData) {
        super(actionName, actionType, actionData);
    }

    @Override
    public Fragment newInstance(boolean needDelay) {
        Fragment fragment = null;
        // When Utils.isNullString reports the data as missing, nothing is built here and the
        // fallback below applies.
        if (!Utils.isNullString(actionData)){
            NavigationActionData navigationData = GsonHelper.fromJson(actionData, NavigationActionData.class);
            Bundle bundle = LucencyNavigatorLaunchpadFragment.generateBundle(navigationData.getLayoutName(), false);
            if (needDelay) {
                fragment = FragmentDelayer.newInstance(LucencyNavigatorLaunchpadFragment.class.getName(), bundle);
            }else {
                fragment = LucencyNavigatorLaunchpadFragment.newInstance(bundle);
            }
        }

        // The fallback always asks for a delayed unsupported fragment by passing true, whatever
        // needDelay was.
        if (fragment == null) {
            fragment = new FragmentActionUnSupport(actionName, actionType, actionData).newInstance(true);
        }

        return fragment;
    }
}
