/*
 * Fallback action that ignores its data and access list and opens the app's unsupported-action
 * page through the router.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.router.Router;

import java.util.ArrayList;

/**
 * 不支持的类型
 */
public class ActionUnsupport extends ActionBase{

    public ActionUnsupport(Activity context, byte actionType, String actionData, String actionName, ArrayList<Access> accessList) {
        super(context, actionType, actionData, actionName, accessList);
    }

    @Override
    void action() {
        // Every action type sent here opens the same fixed route.
        Router.open(context,"zl://action/un-support");
    }
}
