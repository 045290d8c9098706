/*
 * Handles the deprecated unlock action: it parses the action data as door-opening data and only
 * shows a toast, so no door is opened here.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.OpenDoorActionData;

import java.util.ArrayList;

@Deprecated
public class ActionUnlock extends ActionBase{

    public ActionUnlock(Activity context, byte actionType, String actionData, String actionName, ArrayList<Access> accessList) {
        super(context, actionType, actionData, actionName, accessList);
    }

    @Override
    void action() {
        OpenDoorActionData data = GsonHelper.fromJson(actionData, OpenDoorActionData.class);
        // If parsing gives null, the action ends quietly with no toast.
        if(data != null){
            // Vendor code 1 gets a fixed English message, and any other or missing vendor gets the
            // localized unsupported string.
            if(data.getVender() != null && data.getVender() == 1l){
                ToastManager.toast(context,"Unsupport at the moment.");
            }else{
                ToastManager.showToastShort(context,context.getString(R.string.unsupport));
            }
        }
    }
}
