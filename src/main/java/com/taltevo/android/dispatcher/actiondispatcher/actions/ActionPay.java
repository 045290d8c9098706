/*
 * Deprecated pay action: after the access check, it opens PropertyBillFragment's screen with the
 * action name.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.modual.bill.PropertyBillFragment;

import java.util.ArrayList;

@Deprecated
public class ActionPay extends ActionBase {

    public ActionPay(Activity context, byte actionType, String actionName, String actionData,
                     ArrayList<Access> accesses) {
        super(context, actionType, actionName, actionData, accesses);
    }

    @Override
    void action() {
        PropertyBillFragment.actionActivity(context, actionName);
    }
}
