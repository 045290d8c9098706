/*
 * Persists door-access data as JSON in LocalPreferences. It shares the door key, QR, parkbus and
 * capability entries with CacheAccessControl through identical key strings, and adds a cached
 * DoorAccessGroupResp and a Tikong DefaultModel setting. Saving serializes with GsonHelper and
 * writes only non-null input and JSON. Loading deserializes and, for every entry except the
 * capability, returns null unless the stored user id is non-zero and equals the id of the user
 * from UserCacheSupport.
 */
package com.taltevo.android.vendor.modual.accesscontrol.utils;

import android.content.Context;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.modual.accesscontrol.model.AccessCapability;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrKey;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrkeyCache;
import com.taltevo.android.vendor.module.aclink.main.common.model.UserKey;
import com.taltevo.android.vendor.module.aclink.main.tikong.model.DefaultModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.aclink.rest.aclink.DoorAccessGroupResp;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;

public class CacheDoorKey {

    private static final String PREF_KEY_BTKEY = "pref_key_btkey";
    private static final String PREF_KEY_QRKEY = "pref_key_qrkey";
    private static final String PREF_KEY_PARKBUS_KEY = "pref_key_parkbus";
    private static final String PREF_ACCESS_CAPAPILITY = "pref_access_capapility";
    private static final String PREF_DATA_WANGLONG = "pref_data_wanglong";
    private static final String PREF_TIKONG_CACHE = "pref_tikong_cache";//缇空门禁切换

    /**
     * Writes the same preference key as CacheAccessControl.cacheDoorkey, so a key saved through
     * either class is read by both loaders.
     */
    public static void cacheDoorkey(Context context, UserKey userKey) {
        if (userKey != null) {
            String json = GsonHelper.toJson(userKey);
            if (json != null) {
                LocalPreferences.saveString(context, PREF_KEY_BTKEY, json);
            }
        }
    }

    /**
     * Returns the saved UserKey only when it parses, its user id is non-zero and it matches the
     * currently cached user. Any other case, including no stored entry, gives null.
     */
    public static UserKey loadCacheDoorkey(Context context) {
        String json = LocalPreferences.getString(context, PREF_KEY_BTKEY, null);
        if (json != null) {
            UserKey userKey = GsonHelper.fromJson(json, UserKey.class);
            if (userKey == null || 0 == userKey.getUserId()) {
                return null;
            }

            UserInfo userInfo = UserCacheSupport.get(context);
            if (userInfo == null || userInfo.getId() != userKey.getUserId()) {
                return null;
            }

            return userKey;
        }

        return null;
    }

    /**
     * Skipped when the list is null or no user id is cached. Otherwise the list is stamped with
     * the current user id so the loader can reject another account's keys.
     */
    public static void cacheQrkey(Context context, ArrayList<QrKey> dataList, String introUrl) {
        if (dataList != null) {
            UserInfo userInfo = UserCacheSupport.get(context);
            if (userInfo == null || userInfo.getId() == null) {
                return;
            }

            QrkeyCache cache = new QrkeyCache();
            cache.setDataList(dataList);
            cache.setUserId(userInfo.getId());
            cache.setIntroUrl(introUrl);

            String json = GsonHelper.toJson(cache);
            if (json != null) {
                LocalPreferences.saveString(context, PREF_KEY_QRKEY, json);
            }
        }
    }

    /**
     * Checks the current user before reading the stored JSON. A parsed cache is kept only if its
     * userId is non-zero and equals the current user's id.
     */
    public static QrkeyCache loadCacheQrkey(Context context) {
        QrkeyCache cache = null;

        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null || userInfo.getId() == null) {
            return cache;
        }

        String json = LocalPreferences.getString(context, PREF_KEY_QRKEY, null);
        if (json != null) {
            cache = GsonHelper.fromJson(json, QrkeyCache.class);
            if (cache == null || 0 == cache.getUserId() || cache.getUserId() != userInfo.getId()) {
                cache = null;
            }
        }

        return cache;
    }

    /**
     * Parkbus variant of cacheQrkey, kept under its own preference key.
     */
    public static void cacheParkbusQrkey(Context context, ArrayList<QrKey> dataList, String introUrl) {
        if (dataList != null) {
            UserInfo userInfo = UserCacheSupport.get(context);
            if (userInfo == null || userInfo.getId() == null) {
                return;
            }

            QrkeyCache cache = new QrkeyCache();
            cache.setDataList(dataList);
            cache.setUserId(userInfo.getId());
            cache.setIntroUrl(introUrl);

            String json = GsonHelper.toJson(cache);
            if (json != null) {
                LocalPreferences.saveString(context, PREF_KEY_PARKBUS_KEY, json);
            }
        }
    }

    /**
     * Parkbus variant of loadCacheQrkey, with the same user id rules.
     */
    public static QrkeyCache loadParkbusQrkey(Context context) {
        QrkeyCache cache = null;

        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null || userInfo.getId() == null) {
            return cache;
        }

        String json = LocalPreferences.getString(context, PREF_KEY_PARKBUS_KEY, null);
        if (json != null) {
            cache = GsonHelper.fromJson(json, QrkeyCache.class);
            if (cache == null || 0 == cache.getUserId() || cache.getUserId() != userInfo.getId()) {
                cache = null;
            }
        }

        return cache;
    }

    /**
     * Stores the caller's JSON unchanged; it is parsed only on load.
     */
    public static void cacheAccessCapapility(Context context, String json) {
        if (json != null) {
            LocalPreferences.saveString(context, PREF_ACCESS_CAPAPILITY, json);
        }
    }

    /**
     * Returns the parsed capability without any user check, or null when nothing is stored or
     * parsing yields null.
     */
    public static AccessCapability loadAccessCapapility(Context context) {
        String json = LocalPreferences.getString(context, PREF_ACCESS_CAPAPILITY, null);
        if (json != null) {
            AccessCapability capability = GsonHelper.fromJson(json, AccessCapability.class);
            if (capability != null) {
                return capability;
            }
        }

        return null;
    }

    /**
     * Caches the whole DoorAccessGroupResp; its own userId field is what loadCacheWanglongDoorkey1
     * later compares with the current user.
     */
    public static void cacheWanglongDoorkey1(Context context, DoorAccessGroupResp resp) {
        if (resp != null) {
            String json = GsonHelper.toJson(resp);
            if (json != null) {
                LocalPreferences.saveString(context, PREF_DATA_WANGLONG, json);
            }
        }
    }

    /**
     * Both ids are unboxed with longValue before comparing. For example, a stored 42 against a
     * cached 42 returns the response, while a stored 0, a different id, or no cached user gives
     * null.
     */
    public static DoorAccessGroupResp loadCacheWanglongDoorkey1(Context context) {
        String json = LocalPreferences.getString(context, PREF_DATA_WANGLONG, null);
        if (json != null) {
            DoorAccessGroupResp userKey = GsonHelper.fromJson(json, DoorAccessGroupResp.class);
            if (userKey == null || 0 == userKey.getUserId().longValue()) {
                return null;
            }

            UserInfo userInfo = UserCacheSupport.get(context);
            if (userInfo == null || userInfo.getId().longValue() != userKey.getUserId().longValue()) {
                return null;
            }

            return userKey;
        }

        return null;
    }

    /**
     * The userId carried by the DefaultModel decides which user loadTikongSetting will return it
     * to.
     */
    public static void cacheTikongSetting(Context context, DefaultModel model) {
        if (model != null) {
            String json = GsonHelper.toJson(model);
            if (json != null) {
                LocalPreferences.saveString(context, PREF_TIKONG_CACHE, json);
            }
        }
    }

    /**
     * Null when nothing is stored, parsing yields null, its userId is 0, or no user is cached or
     * the ids differ.
     */
    public static DefaultModel loadTikongSetting(Context context) {
        DefaultModel model = null;

        String json = LocalPreferences.getString(context, PREF_TIKONG_CACHE, null);
        if (json != null) {
            model = GsonHelper.fromJson(json, DefaultModel.class);
            if (model == null || 0 == model.getUserId()) {
                return null;
            }

            UserInfo userInfo = UserCacheSupport.get(context);
            if (userInfo == null || userInfo.getId() != model.getUserId()) {
                return null;
            }

            return model;
        }


        return null;
    }
}
