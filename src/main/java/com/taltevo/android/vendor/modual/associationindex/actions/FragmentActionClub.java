/*
 * Builds the club tab fragment and picks its starting tab from the action type. It creates the
 * fragment either directly or through FragmentDelayer.
 */
package com.taltevo.android.vendor.modual.associationindex.actions;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.group.ClubTabFragment;
import com.taltevo.rest.launchpad.ActionType;

@Deprecated
public class FragmentActionClub extends FragmentActionBase{


    public FragmentActionClub(String actionName, byte actionType, String actionData) {
        super(actionName, actionType, actionData);
    }

    @Override
    public Fragment newInstance(boolean needDelay) {
        Fragment fragment = null;
        ActionType type = ActionType.fromCode(actionType);
        int tabPos = 0;
        // Only GUILD selects tab 1; every other type leaves the starting tab at 0.
        switch (type){
            case GUILD:
                tabPos = 1;
                break;
        }
        // Both paths get the same three values: false, the chosen tab and the action name. The
        // delayed path packs them with ClubTabFragment.newBundle.
        if (needDelay) {
            Bundle bundle = ClubTabFragment.newBundle(false, tabPos, actionName);
            fragment = FragmentDelayer.newInstance(ClubTabFragment.class.getName(), bundle);
        } else {
            fragment = ClubTabFragment.newInstance(false, tabPos, actionName);
        }
        return fragment;
    }
}
