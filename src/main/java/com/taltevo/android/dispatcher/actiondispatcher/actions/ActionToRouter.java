/*
 * Generic route action: after the access check, it turns the type, data and name into a route with
 * Action2Router and opens it through Router, the same step ActionEnterpriseSettle performs.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.router.Router;
import com.taltevo.utils.Action2Router;

import java.util.ArrayList;

// 打开router 跳转使用该类
public class ActionToRouter extends ActionBase {

    public ActionToRouter(Activity context, byte actionType, String actionName, String actionData,
                          ArrayList<Access> accesses) {
        super(context, actionType, actionName, actionData, accesses);
    }

    @Override
    void action() {
        Router.open(context, Action2Router.action(actionType, actionData, actionName));
    }
}
