/*
 * Base for launcher actions. The constructor stores the activity, type byte, name, data string and
 * access list, then runs the access check and calls the subclass's action() only if the check
 * passes. Creating an instance is what performs the action.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;

import java.util.ArrayList;

public abstract class ActionBase {

    /**
     * 父类提供的参数
     */
    protected Activity context;
    protected byte actionType;
    protected String actionName;
    protected String actionData;
    protected ArrayList<Access> accesses;

    public ActionBase(Activity context, byte actionType, String actionName, String actionData,
                      ArrayList<Access> accesses) {
        this.context = context;
        this.actionType = actionType;
        this.actionName = actionName;
        this.actionData = actionData;
        this.accesses = accesses;

        // This runs inside the base constructor, before any subclass field initializers, so
        // action() must not rely on them.
        if (preparing()) {
            action();
        }
    }

    /**
     * Returns true when accesses is null or empty; otherwise the list is copied into an array and
     * the result of AccessController.verify decides.
     */
    protected boolean preparing() {
        if (accesses != null) {
            Access[] accessArray = new Access[accesses.size()];
            accesses.toArray(accessArray);
            if (accessArray.length > 0 && !AccessController.verify(context, accessArray)) {
                return false;
            }
        }
        return true;
    }

    abstract void action();
}
