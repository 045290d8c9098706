/*
 * Keeps smart-card settings in one private SharedPreferences file through generic get and save
 * wrappers, per-user flags whose keys get the current uid appended, and JSON values written with
 * GsonHelper. saveUserConfig takes the server's startup config, copies each card type's display
 * and default flags into the public static fields, and stores the router URL. It also forces the
 * access or pay choice off when that type is not displayed, saves the whole response as JSON and
 * posts UpdateUserConfigEvent. The static defaults feed isSupportAccess and isSupportPay for users
 * with no stored value, so saveUserConfig must run first for server defaults to apply.
 */
package com.taltevo.android.vendor.modual.card;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.DragableImageView;
import com.taltevo.android.card.event.UpdateUserConfigEvent;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;
import com.taltevo.rest.user.SmartCardDisplayConfig;
import com.taltevo.rest.user.SmartCardType;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class CardPreferences {

    /**
     * These are process-wide values and are not persisted. saveUserConfig overwrites the pair for
     * each card type present in the server list, and a type absent from the list keeps what it
     * held before, starting from these initial values.
     */
    public static boolean ACCESS_DISPLAY = false;
    public static boolean ACCESS_DEFAULT_CHECKED = true;
    public static boolean PAY_DISPLAY = false;
    public static boolean PAY_DEFAULT_CHECKED = true;

    public static final String SANDBOX = "shared_prefs_card";
    public static final String PREF_KEY_USER_CONFIG = "pref_key_user_config";// 一个json数据，请使用GsonHelper来处理
    public static final String PREF_KEY_AUTO_OPEN = "pref_key_auto_open";
    public static final String PREF_KEY_SUPPORT_ACCESS = "pref_key_support_access";
    public static final String PREF_KEY_SUPPORT_PAY = "pref_key_support_pay";
    public static final String PREF_KEY_SMART_CARD_ROUTER_URL = "pref_key_smart_card_router_url";
    public static final String PREF_KEY_HOMEPAGE_CARD_LOCATION = "pref_key_homepage_card_location";// 主页的智能卡悬浮球的位置
    public static final int TIME_PERIOD = 30;

    /**
     * A null context yields false rather than defaultValue, so a caller passing true as the
     * default still gets false.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (null == context)
            return false;
        return context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    /**
     * A null context yields the empty string rather than defaultValue, so a caller passing null
     * can tell it apart from a missing key.
     */
    public static String getString(Context context, String key, String defaultValue) {
        if (null == context)
            return "";
        return context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a read
     * right after already sees the new value.
     */
    public static void saveBoolean(Context context, String key, boolean value) {
        if (null == context)
            return;

        SharedPreferences.Editor editor = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void saveString(Context context, String key, String value) {
        if (null == context)
            return;

        SharedPreferences.Editor editor = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /*
     * 是否自动打开一次智能卡
     */
    public static boolean isAutoOpen(Context context) {
        if (null == context)
            return false;
        // The key is the base key plus the uid; for example uid 42 gives pref_key_auto_open42, so
        // each signed-in user keeps a separate flag.
        return getBoolean(context, PREF_KEY_AUTO_OPEN + LocalPreferences.getUid(context), false);
    }

    public static void saveAutoOpen(Context context, boolean value) {
        if (null == context)
            return;
        saveBoolean(context, PREF_KEY_AUTO_OPEN + LocalPreferences.getUid(context), value);
    }

    /*
     * 是否支持门禁
     */
    public static boolean isSupportAccess(Context context) {
        if (null == context)
            return false;
        // With no stored value the result is ACCESS_DEFAULT_CHECKED, whatever saveUserConfig last
        // set in this process; ACCESS_DISPLAY is not consulted here.
        return getBoolean(context, PREF_KEY_SUPPORT_ACCESS + LocalPreferences.getUid(context), ACCESS_DEFAULT_CHECKED);
    }

    public static void saveSupportAccess(Context context, boolean value) {
        if (null == context)
            return;
        saveBoolean(context, PREF_KEY_SUPPORT_ACCESS + LocalPreferences.getUid(context), value);
    }

    /*
     * 是否支持支付
     */
    public static boolean isSupportPay(Context context) {
        if (null == context)
            return false;
        // With no stored value the result is PAY_DEFAULT_CHECKED as last set by saveUserConfig.
        return getBoolean(context, PREF_KEY_SUPPORT_PAY + LocalPreferences.getUid(context), PAY_DEFAULT_CHECKED);
    }

    public static void saveSupportPay(Context context, boolean value) {
        if (null == context)
            return;
        saveBoolean(context, PREF_KEY_SUPPORT_PAY + LocalPreferences.getUid(context), value);
    }

    /*
     * 存储最近一次用户的设置
     */
    public static void saveUserConfig(Context context, GetUserConfigAfterStartupResponse response) {
        // A null context returns before anything changes, so the static flags keep their values.
        if (null == context)
            return;
        if (null != response && null != response.getSmartCardInfo()) {
            List<SmartCardDisplayConfig> displayConfigList = response.getSmartCardInfo().getDisplayConfigs();
            if (CollectionUtils.isNotEmpty(displayConfigList)) {
                for (SmartCardDisplayConfig smartCardDisplayConfig : displayConfigList) {
                    // An entry whose code SmartCardType does not map (fromCode gives null) is
                    // skipped, and only the pay and access types change any flag.
                    SmartCardType smartCardType = SmartCardType.fromCode(smartCardDisplayConfig.getSmartCardType());
                    if (null != smartCardType) {
                        // Any code that does not map to TRUE gives false. Example: a pay entry
                        // with isDisplay TRUE and defaultValue FALSE sets PAY_DISPLAY true and
                        // PAY_DEFAULT_CHECKED false, so isSupportPay then returns false for a user
                        // who never chose.
                        boolean display = TrueOrFalseFlag.fromCode(smartCardDisplayConfig.getIsDisplay()) == TrueOrFalseFlag.TRUE;
                        boolean defaultSelected = TrueOrFalseFlag.fromCode(smartCardDisplayConfig.getDefaultValue()) == TrueOrFalseFlag.TRUE;
                        switch (smartCardType) {
                            case SMART_CARD_PAY:
                                PAY_DISPLAY = display;
                                PAY_DEFAULT_CHECKED = defaultSelected;
                                break;
                            case SMART_CARD_ACLINK:
                                ACCESS_DISPLAY = display;
                                ACCESS_DEFAULT_CHECKED = defaultSelected;
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            // The URL is saved even when null, and putString with null removes the stored value.
            String routerUrl = response.getSmartCardInfo().getSmartCardRouteUrl();
            saveRouterUrl(context, routerUrl);
        }

        /*
         * 服务器判断门禁或支付并未返回时
         */
        if (!ACCESS_DISPLAY) {
            // This runs even for a null response. While the static display flag is false, the
            // user's stored choice is overwritten with false, so a hidden card type reads as
            // unsupported.
            saveSupportAccess(context, false);
        }
        if (!PAY_DISPLAY) {
            saveSupportPay(context, false);
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit();
        // A null response stores null, which removes the saved JSON.
        editor.putString(PREF_KEY_USER_CONFIG, null == response ? null : GsonHelper.toJson(response));
        editor.apply();
        // The event is posted after apply(), so a subscriber calling getUserConfig reads the new
        // JSON from the in-memory values.
        EventBus.getDefault().post(new UpdateUserConfigEvent());
    }

    /*
     * 获取用户的配置信息
     */
    public static GetUserConfigAfterStartupResponse getUserConfig(Context context) {
        if (null == context)
            return null;
        // Parses back the JSON that saveUserConfig wrote; a null context returns null without
        // reading.
        return GsonHelper.fromJson(getString(context, PREF_KEY_USER_CONFIG, null), GetUserConfigAfterStartupResponse.class);
    }

    /*
     * 获取智能卡路由地址
     */
    public static String getRouterUrl(Context context) {
        if (null == context)
            return null;
        // Unlike the flags, the router URL and card location keys carry no uid, so all users on
        // the device share them.
        return getString(context, PREF_KEY_SMART_CARD_ROUTER_URL, null);
    }

    public static void saveRouterUrl(Context context, String routerUrl) {
        if (null == context)
            return;
        saveString(context, PREF_KEY_SMART_CARD_ROUTER_URL, routerUrl);
    }

    public static DragableImageView.Location getHomepageCardLocation(Context context) {
        if (null == context)
            return null;
        return GsonHelper.fromJson(getString(context, PREF_KEY_HOMEPAGE_CARD_LOCATION, null), DragableImageView.Location.class);
    }

    public static void saveHomepageCardLocation(Context context, DragableImageView.Location location) {
        if (null == context)
            return;
        // The location is stored as JSON, and saving null removes the key.
        saveString(context, PREF_KEY_HOMEPAGE_CARD_LOCATION, location == null ? null : GsonHelper.toJson(location));
    }

}
