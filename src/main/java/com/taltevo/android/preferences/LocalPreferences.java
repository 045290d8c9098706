/*
 * Keeps the app's login session and assorted per-user settings in one private SharedPreferences
 * file, with null-tolerant typed getters and setters that the session methods build on.
 * logonSuccess writes the state, account, uid, token, content server and access points, then
 * pushes the uid and token into the messaging session and the volley-side Preferences store.
 * offLine reverses this by clearing those keys and resetting web cookies, club, workbench and
 * address state. Session writes go through apply, so they reach memory at once and disk later.
 */
package com.taltevo.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.utils.WebUtils;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.pay.PayCertificate;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.rest.user.SystemInfoResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class LocalPreferences {

    /**
     * Name of the preferences file that every typed accessor here opens; WorkbenchPreferences
     * keeps its own separate file.
     */
    public static final String SANDBOX = "shared_prefs";

    public static final String PREF_KEY_TOKEN = "pref_key_token";
    /**
     * Filled lazily the first time getDeviceID runs, then reused.
     */
    public static final String PREF_KEY_DEVICE_ID = "pref_key_device_id";
    /**
     * 用户信息上次登录的区域Id
     */
    public static final String PREF_KEY_LAST_LOGON_ACCOUNT_REGION = "pref_key_last_logon_account_region";
    /**
     * 用户信息上次登录的账号
     */
    public static final String PREF_KEY_LAST_LOGON_ACCOUNT = "pref_key_last_logon_account";
    /**
     * 用户信息上次登录的Uid【注意】
     */
    public static final String PREF_KEY_LAST_LOGON_UID = "pref_key_last_logon_uid";
    /**
     * 登录状态，默认：未登录
     */
    public static final String PREF_KEY_LOGON_STATE = "pref_key_logon_state";
    /**
     * 上次登录时的程序版本
     */
    public static final String PREF_KEY_LATEST_LOGON_VERSION = "pref_key_latest_logon_version";
    /**
     * Holds the whole access-point list as one string joined with a fixed separator; see
     * saveAccessPoints and getAccessPoints.
     */
    public static final String PREF_KEY_ACCESS_POINTS = "pref_key_access_points";
    public static final String PREF_KEY_CONTENT_SERVER = "pref_key_content_server";
    public static final String PREF_KEY_TREASURE_INFO = "pref_key_treasure_info";
    /**
     * 车牌号
     */
    public static final String PREF_KEY_PLATE_NUMBER = "pref_key_plate_number";

    /**
     * 首次初始化失败，准备重新初始化
     */
    public static final String PREF_KEY_INITIAL_SYNC_FAILED = "pref_key_initial_sync_failed";

    /**控制主页认证弹窗是否展示的key*/
    public static final String PREF_KEY_SHOW_VERIFY_ALERT_ON_MAIN = "pref_key_need_show_verify_alert_on_main";

    /** 是否允许租房 */
    public static final String PREF_ALLOW_RENT_ID = "pref_allow_rent_id";

    /**资源类型id缓存*/
    public static final String PREF_KEY_RESOURCE_TYPE_ID = "pref_key_resource_type_id";
    public static final String PREF_SCENE_TYPE_ID = "pref_scene_type_id";

    /**记录当前时间*/
    public static final String PREF_KEY_FIRST_TIME_OPEN = "pref_key_first_time_open";
    
    public static final String PREF_KEY_SERVICE_CATEGORY_VERSION = "pref_key_service_category_version";

    /**
     * 记录用户进入时的配置信息
     */
    public static final String PREF_KEY_USER_CONFIG = "pref_key_user_config";

    /**
     * 用户系统信息
     */
    public static final String PREF_KEY_USER_SYSTEM_INFO = "pref_key_user_system_info";

    public static SharedPreferences getPref(Context ctx) {
        return ctx.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
    }

    /**
     * With a null context this returns 0 whatever defValue is; the other getters likewise fall
     * back to 0, "" or false rather than the caller's default.
     */
    public static int getInt(Context ctx, String key, int defValue) {
        if (ctx == null)
            return 0;

        SharedPreferences preferences = ctx.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return preferences.getInt(key, defValue);
    }

    /**
     * apply makes the value visible to later reads in this process at once, while the disk write
     * happens in the background, so a crash just after may lose it.
     */
    public static void saveInt(Context ctx, String key, int value) {
        if (ctx == null)
            return;

        SharedPreferences preferences = ctx.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static long getLong(Context ctx, String key, long defValue) {
        if (ctx == null)
            return 0;

        SharedPreferences preferences = ctx.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return preferences.getLong(key, defValue);
    }

    public static void saveLong(Context ctx, String key, long value) {
        if (ctx == null)
            return;

        SharedPreferences preferences = ctx.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static float getFloat(Context ctx, String key, float defValue) {
        if (ctx == null)
            return 0;

        SharedPreferences preferences = ctx.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return preferences.getFloat(key, defValue);
    }

    public static void saveFloat(Context ctx, String key, float value) {
        if (ctx == null)
            return;

        SharedPreferences preferences = ctx.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static String getString(Context ctx, String key, String defValue) {
        if (ctx == null)
            return "";

        SharedPreferences preferences = ctx.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return preferences.getString(key, defValue);
    }

    public static void saveString(Context ctx, String key, String value) {
        if (ctx == null)
            return;

        SharedPreferences preferences = ctx.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static boolean getBoolean(Context ctx, String key, boolean defValue) {
        if (ctx == null)
            return false;

        SharedPreferences preferences = ctx.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defValue);
    }

    public static void saveBoolean(Context ctx, String key, boolean value) {
        if (ctx == null)
            return;

        SharedPreferences preferences = ctx.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * An absent key reads as 1, so a fresh install counts as logged out until logonSuccess stores
     * 3.
     */
    public static boolean isLoggedIn(Context ctx){
        if (ctx == null)
            return false;

        // 1：未登录，3：已登录
        return getInt(ctx, PREF_KEY_LOGON_STATE, 1) == 3;
    }

    /**
     * Clears the session keys in one editor and then resets in-memory and other-store state; it
     * does not touch the last account and region, so they survive logout.
     */
    public static void offLine(Context ctx){
        if (ctx == null)
            return;

        SharedPreferences preferences = ctx.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(PREF_KEY_LOGON_STATE, 1);
        editor.putString(PREF_KEY_TOKEN, "");
        // The uid goes back to 0, the same value getUid returns when nothing was ever stored.
        editor.putLong(PREF_KEY_LAST_LOGON_UID, 0L);

        // The initial-sync-failed flag is raised on every logout, not cleared.
        editor.putBoolean(PREF_KEY_INITIAL_SYNC_FAILED, true);

        //打卡的时间数据清空
        editor.remove("key_punch_time");
        editor.remove("key_punch_last_time");
        editor.remove(PREF_KEY_SHOW_VERIFY_ALERT_ON_MAIN);

        //用户信息去除
        editor.remove(PREF_KEY_USER_SYSTEM_INFO);

        // The preference changes are queued before the helper resets below, so code those resets
        // trigger already reads the logged-out state.
        editor.apply();

        /* 清理消息单例状态 */
        TaltevoApp.getUserMessageApp().getMessageSessionManager().setUid(0);

        /**
         * 清除Web缓存
         */
        WebUtils.clearCookies(ctx);

        /**
         * 清理club数据
         */
        ClubHelper.recycle();

        /**
         * 工作台数据状态重置
         */
        WorkbenchPreferences.saveWorkbenchShowed(ctx, false);
        WorkbenchHelper.setCurrent(null);
        AddressHelper.setCurrent((AddressModel) null);
        com.taltevo.android.volley.vendor.tools.Preferences.offLine(ctx);
    }

    /**
     * The response must be non-null, since its uid, token, content server and access points are
     * read unchecked; the region and account are kept so a later login can reuse them.
     */
    public static void logonSuccess(Context ctx, int region, String account, LogonCommandResponse response){
        if (ctx == null)
            return;

        SharedPreferences preferences = ctx.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(PREF_KEY_LOGON_STATE, 3);
        editor.putInt(PREF_KEY_LATEST_LOGON_VERSION, StaticUtils.getVersionCode());

        editor.putInt(PREF_KEY_LAST_LOGON_ACCOUNT_REGION, region);
        editor.putString(PREF_KEY_LAST_LOGON_ACCOUNT, account);
        editor.putLong(PREF_KEY_LAST_LOGON_UID, response.getUid());
        editor.putString(PREF_KEY_TOKEN, response.getLoginToken());
        editor.putString(PREF_KEY_CONTENT_SERVER, response.getContentServer());
        List<String> accessPoints = response.getAccessPoints();
        // Applied before saveAccessPoints, because that method opens its own editor and applies
        // separately.
        editor.apply();

        /* 保存接入点信息 */
        saveAccessPoints(ctx, accessPoints);

        /* 保存当前用户的uid到单例 */
        TaltevoApp.getUserMessageApp().getMessageSessionManager().setUid(response.getUid());

        // Mirrors the token, content server and access points into the volley-side store so both
        // stores agree on the session.
        com.taltevo.android.volley.vendor.tools.Preferences.logonSuccess(ctx, response.getLoginToken(), response.getContentServer(), response.getAccessPoints());
    }

    /**
     * Writes the token under the same key into both this file and the volley-side store, so the
     * two stay in step.
     */
    public static void saveToken(Context ctx, String token){
        if (ctx == null)
            return;

        saveString(ctx, PREF_KEY_TOKEN, token);
        com.taltevo.android.volley.vendor.tools.Preferences.saveString(ctx, PREF_KEY_TOKEN, token);
    }

    public static String getToken(Context ctx){
        if (ctx == null)
            return "";

        return getString(ctx, PREF_KEY_TOKEN, "");
    }

    public static long getUid(Context ctx){
        if (ctx == null)
            return 0;

        return getLong(ctx, PREF_KEY_LAST_LOGON_UID, 0);
    }

    /**
     * Splits the stored joined string back into a mutable ArrayList; a null context gives null,
     * not an empty list.
     */
    public static List<String> getAccessPoints(Context ctx){
        if (ctx == null)
            return null;

        SharedPreferences pref = getPref(ctx);
        return new ArrayList<>(Arrays.asList(TextUtils.split(pref.getString(PREF_KEY_ACCESS_POINTS, ""), "‚‗‚")));
    }

    /**
     * A null or empty list is stored as "", otherwise the entries are joined with the same
     * separator that getAccessPoints splits on.
     */
    public static void saveAccessPoints(Context ctx, List<String> accessPoints){
        if (ctx == null)
            return;

        SharedPreferences pref = getPref(ctx);
        SharedPreferences.Editor edit = pref.edit();
        if (CollectionUtils.isEmpty(accessPoints)) {
            edit.putString(PREF_KEY_ACCESS_POINTS, "");
            edit.apply();
        } else {
            edit.putString(PREF_KEY_ACCESS_POINTS, TextUtils.join("‚‗‚", accessPoints.toArray(new String[accessPoints.size()])));
            edit.apply();
        }
    }

    /**
     * True once any entry passes Utils.isNullString as non-null; for example a null list or an
     * empty list gives false without looping.
     */
    public static boolean checkAccessPoints(List<String> accessPoints) {
        if (CollectionUtils.isNotEmpty(accessPoints)) {
            for (String item : accessPoints) {
                if (!Utils.isNullString(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getAccount(Context ctx){
        if (ctx == null)
            return "";

        return getString(ctx, PREF_KEY_LAST_LOGON_ACCOUNT, "");
    }

    /**
     * Generates the ID through StaticUtils only when nothing is stored, then saves it so later
     * calls return the same value.
     */
    public static String getDeviceID(Context ctx){
        if (ctx == null)
            return "";

        // null is the default here, not "", so a stored empty string counts as present and is not
        // regenerated.
        String deviceId = getString(ctx, PREF_KEY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = StaticUtils.getDeviceID(ctx);
            saveString(ctx, PREF_KEY_DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    /**
     * The payment host is saved only for non-null data; the system info itself is always written,
     * as JSON or as null.
     */
    public static void saveUserSystemInfo(Context ctx, SystemInfoResponse data) {
        if (ctx == null)
            return;

        if (data != null) {
            //保存支付安全认证服务器
            PayCertificate.savePayHost(ctx, data.getSecurityPayServer());
        }

        SharedPreferences preferences = ctx.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // SharedPreferences treats putString with null like remove, so passing null data deletes
        // the stored info.
        editor.putString(PREF_KEY_USER_SYSTEM_INFO, data == null ? null : GsonHelper.toJson(data));
        editor.apply();
    }

    /**
     * Decodes whatever JSON saveUserSystemInfo stored; when the key is absent, null is what gets
     * passed to GsonHelper.
     */
    public static SystemInfoResponse getUserSystemInfo(Context ctx) {
        if (ctx == null) {
            return null;
        } else {
            String systemInfo = getString(ctx, PREF_KEY_USER_SYSTEM_INFO, null);
            return GsonHelper.fromJson(systemInfo, SystemInfoResponse.class);
        }
    }

    /**
     * Does nothing for a null context or a key that Utils.isNullString rejects.
     */
    public static void remove(Context ctx, String key) {
        if (ctx == null || Utils.isNullString(key)) {
            return;
        }
        SharedPreferences preferences = ctx.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.remove(key);
        editor.apply();
    }
}
