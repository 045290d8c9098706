/*
 * Deprecated placeholder: after the access check, action() only shows a short toast and opens
 * nothing.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.manager.ToastManager;

import java.util.ArrayList;

@Deprecated
public class ActionPropertyDetail extends ActionBase {

    public ActionPropertyDetail(Activity context, byte actionType, String actionName,
                                String actionData, ArrayList<Access> accesses) {
        super(context, actionType, actionName, actionData, accesses);
    }

    @Override
    void action() {
        // TODO Property
        ToastManager.showToastShort(context, "TODO:物业详情");
    }
}
