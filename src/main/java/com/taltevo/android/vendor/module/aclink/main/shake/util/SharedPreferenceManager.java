/*
 * Saves and reads the shake flag and a MAC address in the private preference file
 * taltevo_education, converting to and from ShakeConfig. Both methods return null for a null
 * context. Otherwise each returns a fresh ShakeConfig.
 */
package com.taltevo.android.vendor.module.aclink.main.shake.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.vendor.module.aclink.main.shake.model.ShakeConfig;

public class SharedPreferenceManager {
    public static final String SHARED_CONFIG_SHAKE = "config_shake";
    public static final String SHARED_FILE_NAME = "taltevo_education";
    public static final String SHARED_CONFIG_SHAKE_ADDRESS = "config_shake_macaddress";


    public static ShakeConfig getShakeConfig(Context context) {
        boolean isShake;
        String string;
        if (context == null) {
            return null;
        }
        SharedPreferences config = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        isShake = config.getBoolean(SHARED_CONFIG_SHAKE, false);
        // With no saved address the default is null, so the returned macAddress is null rather
        // than ShakeConfig's initial empty string.
        string = config.getString(SHARED_CONFIG_SHAKE_ADDRESS, null);
        ShakeConfig shakeConfig = new ShakeConfig();
        shakeConfig.setShake(isShake);
        shakeConfig.setMacAddress(string);
        return shakeConfig;
    }

    public static ShakeConfig saveShakeConfig(Context context,boolean isShake,String address) {
        if (context == null) {
            return null;
        }
        SharedPreferences config = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = config.edit();
        edit.putString(SHARED_CONFIG_SHAKE_ADDRESS, address);
        edit.putBoolean(SHARED_CONFIG_SHAKE, isShake);
        // apply() writes to disk asynchronously, so the returned object is built from the
        // arguments instead of being read back from preferences.
        edit.apply();
        ShakeConfig shakeConfig = new ShakeConfig();
        shakeConfig.setShake(isShake);
        shakeConfig.setMacAddress(address);
        return shakeConfig;
    }
}
