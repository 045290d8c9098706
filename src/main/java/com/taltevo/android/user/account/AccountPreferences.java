/*
 * Reads and writes strings in the private SharedPreferences file named by SANDBOX, and stores one
 * account configuration as JSON text that is parsed back with GsonHelper.
 */
package com.taltevo.android.user.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsResponse;

public class AccountPreferences {

    public static final String SANDBOX = "shared_account_prefs";
    public static final String KEY_ACCOUNT_CONFIG = "key_account_config";

    public static String getString(Context context, String key, String defaultValue) {
        // With a null context this returns "" rather than defaultValue; otherwise a missing key
        // yields defaultValue.
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
    }

    public static void saveString(Context context, String key, String value) {
        // A null context makes this a no-op. apply updates the in-memory preferences at once and
        // writes to disk in the background, so a following getString already sees the value.
        if (context == null) {
            return;
        }

        SharedPreferences prefs = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * 保存通用配置
     * @param json 通用配置的json
     */
    public static void saveAccountConfig(Context context, String json) {
        saveString(context, KEY_ACCOUNT_CONFIG, json);
    }

    /**
     * 获取通用配置
     */
    public static ListActivePersonalCenterSettingsResponse getAccountConfig(Context context) {
        // Reads back the JSON text stored by saveAccountConfig under KEY_ACCOUNT_CONFIG and parses
        // it into the response type.
        String config = getString(context, KEY_ACCOUNT_CONFIG, "");
        return GsonHelper.fromJson(config, ListActivePersonalCenterSettingsResponse.class);
    }



}
