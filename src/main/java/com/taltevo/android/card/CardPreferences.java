/*
 * Keeps smart card settings in the private preferences file named by SANDBOX. The per-user
 * switches for auto open, pay and access each use a key made of a fixed prefix followed by the uid
 * from LocalPreferences, so each user has separate values. saveUserConfig takes the server config
 * and copies its display and default flags into static fields. It then turns off any switch whose
 * feature is hidden, stores the whole response as JSON and posts UpdateUserConfigEvent. When no
 * value is stored yet, isSupportPay and isSupportAccess fall back to those static defaults.
 */
package com.taltevo.android.card;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.card.event.UpdateUserConfigEvent;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;
import com.taltevo.rest.user.SmartCardDisplayConfig;
import com.taltevo.rest.user.SmartCardType;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 智能名片配置
 */
public class CardPreferences {
    public static final String SANDBOX = "shared_prefs_card";
    private static final String PREF_KEY_AUTO_OPEN = "pref_key_auto_open";
    private static final String PREF_KEY_SUPPORT_PAY = "pref_key_support_pay";
    private static final String PREF_KEY_SUPPORT_ACCESS = "pref_key_support_access";
    public static final String PREF_KEY_USER_CONFIG = "pref_key_user_config";
    /**
     * Defaults for the access and pay switches when no per-user value is stored; saveUserConfig
     * overwrites them, and they live only in memory, so a new process starts from true again until
     * that call runs.
     */
    private static boolean ACCESS_DEFAULT_CHECKED = true;
    private static boolean PAY_DEFAULT_CHECKED = true;
    /**
     * Whether the access and pay features are shown; false until saveUserConfig reads a config
     * that turns them on.
     */
    public static boolean ACCESS_DISPLAY = false;
    public static boolean PAY_DISPLAY = false;
    public static final int TIME_PERIOD = 30;

    public static String getString(Context context, String key, String defaultValue) {
        // A null context gives an empty string, not defaultValue.
        if (null == context) {
            return "";
        }
        SharedPreferences preferences = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return preferences.getString(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (null != context) {
            SharedPreferences preferences = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
            return preferences.getBoolean(key, defaultValue);
        }
        // With a null context the result is false whatever defaultValue was passed.
        return false;
    }

    public static void saveBoolean(Context context, String key, boolean val) {
        if (null != context) {
            SharedPreferences pref = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = pref.edit();
            edit.putBoolean(key, val);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after already sees the new value.
            edit.apply();
        }
    }

    //记录用户配置信息
    public static void saveUserConfig(Context context, GetUserConfigAfterStartupResponse value) {
        if (null != context) {
            // A null response or missing smart card info leaves the static flags as they were, and
            // the steps below still run with those old values.
            if (null != value && null != value.getSmartCardInfo()) {
                List<SmartCardDisplayConfig> configs = value.getSmartCardInfo().getDisplayConfigs();
                if (CollectionUtils.isNotEmpty(configs)) {
                    for (SmartCardDisplayConfig config : configs) {
                        // Entries whose type code does not map to a type are skipped, and types
                        // other than access and pay pass through the switch with no effect.
                        SmartCardType type = SmartCardType.fromCode(config.getSmartCardType());
                        if (type != null) {
                            // Only a code that maps to TrueOrFalseFlag.TRUE counts as true; any
                            // other result gives false.
                            boolean isDisplay = TrueOrFalseFlag.fromCode(config.getIsDisplay()) == TrueOrFalseFlag.TRUE;
                            boolean defaultValue = TrueOrFalseFlag.fromCode(config.getDefaultValue()) == TrueOrFalseFlag.TRUE;
                            switch (type) {
                                case SMART_CARD_ACLINK:
                                    ACCESS_DISPLAY = isDisplay;
                                    ACCESS_DEFAULT_CHECKED = defaultValue;
                                    break;
                                case SMART_CARD_PAY:
                                    PAY_DISPLAY = isDisplay;
                                    PAY_DEFAULT_CHECKED = defaultValue;
                                    break;
                            }
                        }
                    }
                }
            }

            // A hidden feature must not stay enabled, so its per-user switch is stored as false; a
            // shown feature keeps whatever the user chose.
            if (!ACCESS_DISPLAY) {
                saveSupportAccess(context, false);
            }
            if (!PAY_DISPLAY) {
                saveSupportPay(context, false);
            }


            SharedPreferences pref = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = pref.edit();
            // Storing null for a null response clears any previously saved config.
            edit.putString(PREF_KEY_USER_CONFIG, null == value ? null : GsonHelper.toJson(value));
            edit.apply();

            // Posted after the flags and JSON are written, so listeners that read the flags or
            // call getUserConfig see the new state.
            EventBus.getDefault().post(new UpdateUserConfigEvent());
        }
    }

    public static GetUserConfigAfterStartupResponse getUserConfig(Context context) {
        GetUserConfigAfterStartupResponse response = null;
        if (null != context) {
            // When nothing is stored, the JSON handed to fromJson is null.
            String json = getString(context, PREF_KEY_USER_CONFIG, null);
            response = GsonHelper.fromJson(json, GetUserConfigAfterStartupResponse.class);
        }

        return response;
    }

    public static boolean isAutoOpen(Context context) {
        if (null != context) {
            // The key is the prefix with the uid appended, so uid 42 reads pref_key_auto_open42;
            // auto open defaults to false.
            String cacheKey = PREF_KEY_AUTO_OPEN + LocalPreferences.getUid(context);
            return getBoolean(context, cacheKey, false);
        }
        return false;
    }

    public static void saveAutoOpen(Context context, boolean value) {
        if (null != context) {
            String cacheKey = PREF_KEY_AUTO_OPEN + LocalPreferences.getUid(context);
            saveBoolean(context, cacheKey, value);
        }
    }

    public static boolean isSupportPay(Context context) {
        if (null == context) {
            return false;
        }
        String cacheKey = PREF_KEY_SUPPORT_PAY + LocalPreferences.getUid(context);
        // With no stored value for this user, the result is PAY_DEFAULT_CHECKED from the last
        // config handled in this process.
        return getBoolean(context, cacheKey, PAY_DEFAULT_CHECKED);
    }

    public static void saveSupportPay(Context context, boolean value) {
        if (null != context) {
            String cacheKey = PREF_KEY_SUPPORT_PAY + LocalPreferences.getUid(context);
            saveBoolean(context, cacheKey, value);
        }
    }

    public static boolean isSupportAccess(Context context) {
        if (null == context) {
            return false;
        }
        String cacheKey = PREF_KEY_SUPPORT_ACCESS + LocalPreferences.getUid(context);
        // With no stored value for this user, the result is ACCESS_DEFAULT_CHECKED from the last
        // config handled in this process.
        return getBoolean(context, cacheKey, ACCESS_DEFAULT_CHECKED);
    }

    public static void saveSupportAccess(Context context, boolean value) {
        if (null != context) {
            String cacheKey = PREF_KEY_SUPPORT_ACCESS + LocalPreferences.getUid(context);
            saveBoolean(context, cacheKey, value);
        }
    }
}
