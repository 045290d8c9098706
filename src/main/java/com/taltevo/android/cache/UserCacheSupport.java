/*
 * Keeps the current user's UserInfo as a single JSON string in local preferences. get parses it
 * back, and update rewrites it, records the user id and announces the change on the default
 * EventBus.
 */
package com.taltevo.android.cache;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.user.UpdateUserCacheEvent;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.UserInfo;

import org.greenrobot.eventbus.EventBus;

public class UserCacheSupport {

    public static final String TAG = UserCacheSupport.class.getName();

    private static final String PREF_USERINFO = "pref_userinfo";

    public static UserInfo get(Context context) {
        UserInfo userInfo = null;
        if (context != null) {
            String userInfoStr = LocalPreferences.getString(context, PREF_USERINFO, "");
            if (!Utils.isNullString(userInfoStr)) {
                userInfo = GsonHelper.fromJson(userInfoStr, UserInfo.class);
            }
        }
        // Callers never receive null: a null context, a missing string or a failed parse all yield
        // a fresh UserInfo.
        return userInfo == null ? new UserInfo() : userInfo;
    }

    public static synchronized void update(Context context, UserInfo userInfo) {
        LocalPreferences.saveString(context, PREF_USERINFO, GsonHelper.toJson(userInfo));
        // The last-logon id is saved and the update event is posted only when the new info carries
        // an id; otherwise only the JSON is rewritten.
        if (userInfo != null && userInfo.getId() != null) {
            LocalPreferences.saveLong(context, "pref_key_last_logon_uid", userInfo.getId());
            EventBus.getDefault().post(new UpdateUserCacheEvent());
        }
    }

}
