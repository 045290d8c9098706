/*
 * Stores and reads app settings and session data as key-value pairs in one private
 * SharedPreferences file named by SHARED_FILE_NAME. Every method opens that same file through the
 * given Context, so the dedicated accessors and the generic key-based ones share a single key
 * space. For example, a value written with saveString can be read back with getString or with a
 * dedicated getter that uses the same key. Each write goes through commit(), which writes to disk
 * synchronously before returning. When a key is absent the reader's default applies: true for the
 * notification settings, false for the other flags, and an empty string for login name and session
 * id.
 */
package com.taltevo.android.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.vendor.module.aclink.main.shake.model.ShakeConfig;

public class SharedPreferenceManager {
    private static final String TAG = SharedPreferenceManager.class.getSimpleName();

    /**
     * Name of the single preferences file behind every accessor here; renaming it makes all
     * previously saved values unreachable.
     */
    public static final String SHARED_FILE_NAME = "taltevo_education";
    public static final String SHARED_IS_LOG_IN = "is_log_in";
    public static final String SHARED_SIGN_IN_NAME = "taltevo_sign_in_user_name";
    public static final String SHARED_SESSION_ID = "session_id";
    public static final String SHARED_NOTIFICATION_VOICE = "notification_voice";
    public static final String SHARED_NOTIFICATION_VIBRATION = "notification_vibration";


    // 摇一摇相关信息
    public static final String SHARED_CONFIG_SHAKE = "config_shake";
    /**
     * Kept next to SHARED_CONFIG_SHAKE and always written together with it by saveShakeConfig.
     */
    public static final String SHARED_CONFIG_SHAKE_ADDRESS = "config_shake_macaddress";

    //运营指导
    public static final String SHARED_CONFIG_GUIDE = "config_guide";

    // 自定义场景引导页
    public static final String SHARED_CONFIG_LAUNCHPAD_GUIDE = "config_launchpad_guide";

    //auto conect to GPrinter
    public static final String KEY_AUTO_CONNECT_TO_GPRINTER = "key_auto_connect_to_gprinter";

    // 用户上传的云通讯录状态
    public static final String KEY_CONTACT_UPLOAD_STATUS = "key_contact_upload_status";

    /**
     * No dedicated method in this class touches these keys, so they are reached only through the
     * generic getString/saveString, getFloat/saveFloat, getInt and getState/setState methods.
     */
    public static final String KEY_POINT_RULE_URL = "key_point_rule_url";
    public static final String KEY_USER_LOCATION_LATITUDE = "latitude";
    public static final String KEY_USER_LOCATION_LONGITUDE = "longitude";

    public static final String KEY_DEVELOPER_SERVER_BASE = "key_developer_server_base";

    // js代码版本号
    public static final String KEY_JS_CACHE_VERSION = "key_js_cache_version";

    // native表单版本号
    public static final String KEY_REPORT_CONFIG_VERSION = "key_report_config_version";

    public static final String KEY_NAMESPACE_COMMUNITY_TYPE = "key_namespace_community_type";


    /**
     * Nothing in this class writes SHARED_IS_LOG_IN except through setState(context, key,
     * boolean); until then this returns false.
     */
    public static boolean getLoginState(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(SHARED_IS_LOG_IN, false);
    }

    /**
     * Returns an empty string when no sign-in name has been stored.
     */
    public static String getLoginName(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            return sharedPreferences.getString(SHARED_SIGN_IN_NAME, "");
        } else {
            return "";
        }

    }

    /**
     * Returns an empty string when absent; after saveSessionId(context, null) the key is removed
     * (putString with null acts as remove), so this also returns an empty string.
     */
    public static String getSessionId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(SHARED_SESSION_ID, "");
    }

    /**
     * Passing null deletes the stored session id instead of storing a null value.
     */
    public static void saveSessionId(Context context, String sessionId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SHARED_SESSION_ID, sessionId);
        editor.commit();
    }

    /**
     * 保存消息通知设置 铃声
     *
     * @param context
     * @param voice true开， false关
     */
    public static void saveNotificationVoice(Context context, boolean voice) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SHARED_NOTIFICATION_VOICE, voice); // 默认开
        editor.commit();
    }

    public static boolean getNotificationVoice(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        // Defaults to true, so sound stays on until saveNotificationVoice(context, false) has been
        // called.
        return sharedPreferences.getBoolean(SHARED_NOTIFICATION_VOICE, true);
    }

    /**
     * 保存消息通知设置 震动 默认开
     *
     * @param context
     * @param vibration true开， false关
     */
    public static void saveNotificationVibration(Context context, boolean vibration) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SHARED_NOTIFICATION_VIBRATION, vibration);
        editor.commit();
    }

    /**
     * Pairs with saveNotificationVibration and, like the voice setting, defaults to true when
     * nothing was saved.
     */
    public static boolean getNotificationVibraton(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(SHARED_NOTIFICATION_VIBRATION, true);
    }

    /**
     * 保存摇一摇 是否开启
     *
     * @param context
     * @param shake
     */
    public static void saveShakeConfig(Context context, boolean shake, String macAddress) {
        // A null context makes this a silent no-op, so neither value is written.
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Both values go into one editor and one commit, so the address and the flag are
            // persisted together.
            editor.putString(SHARED_CONFIG_SHAKE_ADDRESS, macAddress);
            editor.putBoolean(SHARED_CONFIG_SHAKE, shake);
            editor.commit();
        }
    }

    /**
     * 获取 摇一摇 是否开启
     *
     * @param context
     * @return
     */
    public static ShakeConfig getShakeConfig(Context context) {
        // Stays null only when context is null; otherwise a fresh ShakeConfig is always returned,
        // with isShake false and a null address if nothing was saved.
        ShakeConfig shakeConfig = null;
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
            boolean isShake = sharedPreferences.getBoolean(SHARED_CONFIG_SHAKE, false);
            String address = sharedPreferences.getString(SHARED_CONFIG_SHAKE_ADDRESS, null);
            shakeConfig = new ShakeConfig();
            shakeConfig.setShake(isShake);
            shakeConfig.setMacAddress(address);
        }
        return shakeConfig;
    }


    /**
     * 保存 运营指导 是否开启
     *
     * @param context
     * @param isGuide
     */
    public static void saveGuideConfig(Context context, boolean isGuide)
    {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(SHARED_CONFIG_GUIDE, isGuide);
            editor.commit();
        }
    }

    /**
     * 获取 运营指导 是否开启
     *
     * @param context
     * @return
     */
    public static boolean getGuideConfig(Context context) {
        // Returns false both for a null context and for a setting that was never saved, so callers
        // cannot tell the two apart.
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(SHARED_CONFIG_GUIDE, false);
        }

        return false;
    }

    /**
     * 保存 自定义场景 是否已经显示过引导页
     *
     * @param context
     */
    public static void saveLaunchpadSceneConfig(Context context, boolean isShowGuide)
    {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(SHARED_CONFIG_LAUNCHPAD_GUIDE, isShowGuide);
            editor.commit();
        }
    }

    /**
     * 获取 自定义场景 是否已经显示过引导页
     *
     * @param context
     * @return
     */
    public static boolean getLaunchpadSceneConfig(Context context) {
        // Same contract as getGuideConfig: false for a null context or an unsaved value.
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(SHARED_CONFIG_LAUNCHPAD_GUIDE, false);
        }

        return false;
    }

    /**
     * 设置boolean
     *
     * @param context
     * @param KEY
     * @param VALUE
     */
    public static void setState(Context context, String KEY, boolean VALUE) {
        // Writes a boolean under any key; read it back with getState(context, key) or getBoolean.
        // A key must be read with the type it was written with, or SharedPreferences throws
        // ClassCastException, e.g. setState(ctx, k, 5) followed by getState(ctx, k).
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY, VALUE);
        editor.commit();
    }

    /**
     * 设置int值
     *
     * @param context
     * @param KEY
     * @param VALUE
     */
    public static void setState(Context context, String KEY, int VALUE) {
        // The int counterpart; read it back with getState(context, key, default) or getInt, which
        // behave the same.
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY, VALUE);
        editor.commit();
    }

    /**
     * Boolean reader with a fixed default of false; use getBoolean when another default is needed.
     */
    public static boolean getState(Context context, String KEY) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(KEY, false);
    }

    /**
     * Identical to getInt; both read an int and fall back to DEFAULT when the key is absent.
     */
    public static int getState(Context context, String KEY, int DEFAULT) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(KEY, DEFAULT);
    }

    /**
     * 获取int
     *
     * @param context
     * @param KEY
     * @param DEFAULT
     * @return
     */
    public static int getInt(Context context, String KEY, int DEFAULT) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(KEY, DEFAULT);
    }

    /**
     * 获取Long
     *
     * @param context
     * @param KEY
     * @param DEFAULT
     * @return
     */
    public static long getLong(Context context, String KEY, long DEFAULT) {
        // No setter for longs exists in this class, so a long under KEY must be written elsewhere
        // to the same file.
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(KEY, DEFAULT);
    }

    public static float getFloat(Context context, String KEY, float DEFAULT) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getFloat(KEY, DEFAULT);
    }

    /**
     * Read back with getFloat using the same key.
     */
    public static void saveFloat(Context context, String KEY, float VALUE) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(KEY, VALUE);
        editor.commit();
    }

    public static String getString(Context context, String KEY, String DEFAULT) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY, DEFAULT);
    }

    /**
     * A null VALUE removes KEY, after which getString returns the caller's DEFAULT.
     */
    public static void saveString(Context context, String KEY, String VALUE) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY, VALUE);
        editor.commit();
    }

    public static boolean getBoolean(Context context, String KEY, boolean DEFAULT) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(KEY, DEFAULT);
    }

    /**
     * Defaults to false, so auto-connect is off until saveAutoConnectToGPrinter(context, true) has
     * been called.
     */
    public static boolean getAutoConnectToGPrinter(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(KEY_AUTO_CONNECT_TO_GPRINTER, false);
    }

    public static void saveAutoConnectToGPrinter(Context context, boolean auto) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_AUTO_CONNECT_TO_GPRINTER, auto);
        editor.commit();
    }

    /**
     * There is no dedicated getter; the value is read with getString(context,
     * KEY_JS_CACHE_VERSION, default).
     */
    public static void saveJsCacheVersion(Context context, String version) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_JS_CACHE_VERSION, version);
        editor.commit();
    }

}
