/*
 * Opens the group list. action() maps the action type byte to ActionType and launches
 * ClubTabFragment through FragmentLaunch, using a bundle built from a false flag, a show type and
 * the action name.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.group.ClubTabFragment;
import com.taltevo.rest.launchpad.ActionType;

import java.util.ArrayList;

/**
 * 小组列表
 */
public class ActionListGroups extends ActionBase {

    public ActionListGroups(Activity context, byte actionType, String actionName,
                            String actionData, ArrayList<Access> accesses) {
        super(context, actionType, actionName, actionData, accesses);
    }

    @Override
    void action() {
        // Show type 0 is the default. Only the GUILD action type selects 1, so every other type
        // keeps 0.
        int showType = 0;
        ActionType type = ActionType.fromCode(actionType);
        switch (type) {
            case GUILD:
                showType = 1;
                break;
            default:
                break;
        }
        FragmentLaunch.launch(context, ClubTabFragment.class.getName(),
                ClubTabFragment.newBundle(false, showType, actionName));
    }
}
