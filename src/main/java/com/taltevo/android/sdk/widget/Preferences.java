/*
 * Reads strings from one private SharedPreferences file, and decodes the stored user system info
 * JSON into a SystemInfoResponse through GsonHelper.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;

import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.SystemInfoResponse;

/**
 * 应用程序配置
 */
public class Preferences {

    public static final String SANDBOX = "shared_prefs";

    public static String getString(Context context, final String key, final String defValue) {
        // A null context gives an empty string, not defValue.
        if (null == context)
            return "";

        return context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE)
                .getString(key, defValue);
    }

    public static final String PREF_KEY_USER_SYSTEM_INFO = "pref_key_user_system_info";

    public static SystemInfoResponse getUserSystemInfo(Context context) {
        if (null == context) {
            return null;
        }
        // A missing key gives null, and that null is passed to GsonHelper as it is.
        String json = getString(context, PREF_KEY_USER_SYSTEM_INFO, null);
        SystemInfoResponse systemInfoResponse = GsonHelper.fromJson(json, SystemInfoResponse.class);
        return systemInfoResponse;
    }

}
