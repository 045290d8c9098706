/*
 * Release action that turns its type, data and name into a router address and opens it, with no
 * parsing or checks of its own.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.router.Router;
import com.taltevo.utils.Action2Router;

import java.util.ArrayList;

/**
 * 物品放行
 */
public class ActionVehicleRelease extends ActionBase {

    public ActionVehicleRelease(Activity context, byte actionType, String actionData, String actionName, ArrayList<Access> accessList) {
        super(context, actionType, actionData, actionName, accessList);
    }

    @Override
    public void action() {
        // Whatever Action2Router builds from the three fields goes straight to the router.
        Router.open(context, Action2Router.action(actionType,actionData,actionName));
    }

}
