/*
 * Stores workbench UI flags in their own private preferences file, separate from LocalPreferences.
 * The tab hint is tracked per user as a comma-separated list of uids taken from
 * LocalPreferences.getUid, while the workbench-shown flag is a single boolean for the device that
 * LocalPreferences.offLine resets to false.
 */
package com.taltevo.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkbenchPreferences {

    public static final String SANDBOX = "shared_prefs_workbench";

    //已显示底部tab提示
    public static final String KEY_WORKBENCH_MAINTAB_HINT_SHOW = "workbench_maintab_hint_show";
    //工作台已显示
    public static final String KEY_WORKBENCH_SHOWED = "workbench_showed";

    /**
     * Opens a fresh editor on the workbench file; callers must still call apply.
     */
    private static SharedPreferences.Editor getEditor(Context context){
        final SharedPreferences preferences = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return preferences.edit();
    }

    /**
     * Appends the current uid to the stored list without checking for duplicates, so saving twice
     * for one user repeats it.
     */
    public static void saveWorkbenchMainTabHintShow(Context context) {
        if(context == null)
            return;
        final SharedPreferences preferences = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        String uids = preferences.getString(KEY_WORKBENCH_MAINTAB_HINT_SHOW, "");
        // Adds a comma only after existing content, e.g. "" becomes "42" and "42" becomes "42,57"
        // for uid 57.
        uids = uids + (Utils.isNullString(uids) ? "" : ",") + LocalPreferences.getUid(context);
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(KEY_WORKBENCH_MAINTAB_HINT_SHOW, uids);
        editor.apply();
    }

    /**
     * True only when the current uid, as a decimal string, exactly matches one entry of the
     * comma-separated list.
     */
    public static boolean isWorkbenchMainTabHintShow(Context context){
        if(context == null)
            return false;
        SharedPreferences preferences = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        String uids = preferences.getString(KEY_WORKBENCH_MAINTAB_HINT_SHOW, "");
        List<String> uidList = new ArrayList<>();
        // An empty or null-string value skips the split and leaves an empty list, so the method
        // returns false.
        if(!Utils.isNullString(uids)) {
            uidList = Arrays.asList(uids.split(","));
        }
        for (String uid : uidList) {
            if(uid != null && uid.equals(String.valueOf(LocalPreferences.getUid(context))))
                return true;
        }
        return false;
    }

    /**
     * A global flag, not per uid; LocalPreferences.offLine writes false here on logout.
     */
    public static void saveWorkbenchShowed(Context context, boolean showed){
        if(context == null)
            return;
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(KEY_WORKBENCH_SHOWED, showed);
        editor.apply();
    }

    public static boolean isWorkbenchShowed(Context context) {
        if(context == null)
            return false;
        SharedPreferences preferences = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return preferences.getBoolean(KEY_WORKBENCH_SHOWED, false);
    }

}
