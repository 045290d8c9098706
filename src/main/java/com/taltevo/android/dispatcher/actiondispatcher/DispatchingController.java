/*
 * Turns an action code into a handler object: forward resolves the ActionMapping and builds its
 * handler class reflectively from the activity, code, auth, data and access list, falling back to
 * ActionUnsupport when no mapping or class is found.
 */
package com.taltevo.android.dispatcher.actiondispatcher;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionUnsupport;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

/**
 * Responsible to handle the actions dispatching
 */
public class DispatchingController {
    public static boolean forward(Activity activity,final byte actionType, final String actionAuth , final String actionData){
        ActionMapping actionMapping = ActionMapping.fromCode(actionType);
        if (actionMapping != null) {
            Class clazz = actionMapping.getClazz();
            if (clazz != null) {
                try {
                    // The handler class needs a public constructor with exactly the parameters
                    // (Activity, byte, String, String, ArrayList); because of erasure, new
                    // ArrayList<Access>().getClass() is ArrayList.class.
                    Constructor constructor = clazz.getConstructor(Activity.class, byte.class, String.class, String.class, new ArrayList<Access>().getClass());
                    Object object = constructor.newInstance(activity, actionType, actionAuth, actionData, actionMapping.getAccesses());
                    return true;
                } catch (Exception e) {
                    // Any failure, such as no matching constructor or an exception thrown inside
                    // the constructor and wrapped, returns false.
                    e.printStackTrace();
                    return false;
                }
            }
        }
        // This is reached only when the mapping or its class is null; the fallback handler
        // receives null in place of an access list.
        new ActionUnsupport(activity, actionType, actionAuth, actionData, null);
        return true;
    }
}
