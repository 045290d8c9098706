/*
 * Saves and restores access-control data as JSON strings in LocalPreferences: UserKey and
 * WanglongUserKey door keys, QR key lists under two separate entries, the access capability, a
 * UserNewKey, and a flag for a temporary-authorization tip. Cache methods serialize with
 * GsonHelper and write only when the input and its JSON are non-null, otherwise leaving the old
 * value. The door-key and QR loaders also compare the stored user id with the user from
 * UserCacheSupport and return null on a mismatch, so data saved under one account is not returned
 * for another.
 */
package com.taltevo.android.vendor.modual.accesscontrol.utils;

import android.content.Context;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.modual.accesscontrol.model.AccessCapability;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrKey;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrkeyCache;
import com.taltevo.android.vendor.module.aclink.main.common.model.UserKey;
import com.taltevo.android.vendor.modual.accesscontrol.model.WanglongUserKey;
import com.taltevo.android.vendor.modual.onecard.model.UserNewKey;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;

public class CacheAccessControl {

    /**
     * The first four key strings are identical to those in CacheDoorKey, so both classes read and
     * write the same preference keys for those entries.
     */
    private static final String PREF_KEY_BTKEY = "pref_key_btkey";
    private static final String PREF_KEY_QRKEY = "pref_key_qrkey";
    private static final String PREF_KEY_PARKBUS_KEY = "pref_key_parkbus";
    private static final String PREF_ACCESS_CAPAPILITY = "pref_access_capapility";
    private static final String PREF_KEY_NEWKEY = "pref_key_newkey";
    private static final String PREF_KEY_WANGLONG = "pref_key_wanglong";
    private static final String PREF_TEMPAUTH_SWITCH = "pref_tempauth_switch";

    public static void cacheDoorkey(Context context, UserKey userKey) {
        if(userKey != null) {
            String json = GsonHelper.toJson(userKey);
            if(json != null) {
                LocalPreferences.saveString(context, PREF_KEY_BTKEY, json);
            }
        }
    }

    /**
     * Returns null when nothing is stored, parsing yields null, the stored user id is 0, or no
     * user is cached or the cached user's id differs. Otherwise it returns the saved UserKey.
     */
    public static UserKey loadCacheDoorkey(Context context) {
        String json = LocalPreferences.getString(context, PREF_KEY_BTKEY, null);
        if(json != null) {
            UserKey userKey = GsonHelper.fromJson(json, UserKey.class);
            if(userKey == null || 0 == userKey.getUserId()) {
                return null;
            }

            UserInfo userInfo = UserCacheSupport.get(context);
            if(userInfo == null || userInfo.getId() != userKey.getUserId()) {
                return null;
            }

            return userKey;
        }

        return null;
    }

    /**
     * A null list, or no cached user or user id, leaves the stored value unchanged. The list is
     * wrapped in a QrkeyCache with the current user id so loadCacheQrkey can match it later.
     */
    public static void cacheQrkey(Context context, ArrayList<QrKey> dataList, String introUrl) {
        if(dataList != null) {
            UserInfo userInfo = UserCacheSupport.get(context);
            if(userInfo == null || userInfo.getId() == null) {
                return;
            }

            QrkeyCache cache = new QrkeyCache();
            cache.setDataList(dataList);
            cache.setUserId(userInfo.getId());
            cache.setIntroUrl(introUrl);

            String json = GsonHelper.toJson(cache);
            if(json != null) {
                LocalPreferences.saveString(context, PREF_KEY_QRKEY, json);
            }
        }
    }

    /**
     * No current-user check happens when saving; the user id checked on load is whatever this
     * WanglongUserKey carries.
     */
    public static void cacheWanglongDoorkey(Context context, WanglongUserKey wanglongUserKey) {
        if(wanglongUserKey != null) {
            String json = GsonHelper.toJson(wanglongUserKey);
            if(json != null) {
                LocalPreferences.saveString(context, PREF_KEY_WANGLONG, json);
            }
        }
    }

    /**
     * Same checks as loadCacheDoorkey: null for no entry, a null parse result, user id 0, or an id
     * that differs from the cached user's.
     */
    public static WanglongUserKey loadCacheWanglongDoorkey(Context context) {
        String json = LocalPreferences.getString(context, PREF_KEY_WANGLONG, null);
        if(json != null) {
            WanglongUserKey userKey = GsonHelper.fromJson(json, WanglongUserKey.class);
            if(userKey == null || 0 == userKey.getUserId()) {
                return null;
            }

            UserInfo userInfo = UserCacheSupport.get(context);
            if(userInfo == null || userInfo.getId() != userKey.getUserId()) {
                return null;
            }

            return userKey;
        }

        return null;
    }

    /**
     * The current user is checked first, so with no cached user the stored JSON is never read. For
     * example, a cache saved for user 7 is returned only while user 7 is cached, and a userId of 0
     * is always rejected.
     */
    public static QrkeyCache loadCacheQrkey(Context context) {
        QrkeyCache cache = null;

        UserInfo userInfo = UserCacheSupport.get(context);
        if(userInfo == null || userInfo.getId() == null) {
            return cache;
        }

        String json = LocalPreferences.getString(context, PREF_KEY_QRKEY, null);
        if(json != null) {
            cache = GsonHelper.fromJson(json, QrkeyCache.class);
            if(cache == null || 0 == cache.getUserId() || cache.getUserId() != userInfo.getId()) {
                cache = null;
            }
        }

        return cache;
    }

    /**
     * Same as cacheQrkey but stored under the parkbus key, so the two QR lists are kept
     * independently.
     */
    public static void cacheParkbusQrkey(Context context, ArrayList<QrKey> dataList, String introUrl) {
        if(dataList != null) {
            UserInfo userInfo = UserCacheSupport.get(context);
            if(userInfo == null || userInfo.getId() == null) {
                return;
            }

            QrkeyCache cache = new QrkeyCache();
            cache.setDataList(dataList);
            cache.setUserId(userInfo.getId());
            cache.setIntroUrl(introUrl);

            String json = GsonHelper.toJson(cache);
            if(json != null) {
                LocalPreferences.saveString(context, PREF_KEY_PARKBUS_KEY, json);
            }
        }
    }

    /**
     * Mirrors loadCacheQrkey for the parkbus entry, with the same user id checks.
     */
    public static QrkeyCache loadParkbusQrkey(Context context) {
        QrkeyCache cache = null;

        UserInfo userInfo = UserCacheSupport.get(context);
        if(userInfo == null || userInfo.getId() == null) {
            return cache;
        }

        String json = LocalPreferences.getString(context, PREF_KEY_PARKBUS_KEY, null);
        if(json != null) {
            cache = GsonHelper.fromJson(json, QrkeyCache.class);
            if(cache == null || 0 == cache.getUserId() || cache.getUserId() != userInfo.getId()) {
                cache = null;
            }
        }

        return cache;
    }

    /**
     * Stores the caller's JSON string as given, without parsing; loadAccessCapapility turns it
     * into an AccessCapability.
     */
    public static void cacheAccessCapapility(Context context, String json) {
        if(json != null) {
            LocalPreferences.saveString(context, PREF_ACCESS_CAPAPILITY, json);
        }
    }

    /**
     * No user id is compared here. The capability is returned for whoever is current, or null if
     * nothing is stored or parsing yields null.
     */
    public static AccessCapability loadAccessCapapility(Context context) {
        String json = LocalPreferences.getString(context, PREF_ACCESS_CAPAPILITY, null);
        if(json != null) {
            AccessCapability capability = GsonHelper.fromJson(json, AccessCapability.class);
            if(capability != null) {
                return capability;
            }
        }

        return null;
    }


    public static void cacheNewDoorkey(Context context, UserNewKey userKey) {
        if(userKey != null) {
            String json = GsonHelper.toJson(userKey);
            if(json != null) {
                LocalPreferences.saveString(context, PREF_KEY_NEWKEY, json);
            }
        }
    }

    /**
     * Unlike the other key loaders, no user id is compared, so the saved UserNewKey is returned
     * for any current user.
     */
    public static UserNewKey loadUserNewKey(Context context) {
        String json = LocalPreferences.getString(context, PREF_KEY_NEWKEY, null);
        if(json != null) {
            UserNewKey userKey = GsonHelper.fromJson(json, UserNewKey.class);
            if(userKey != null) {
                return userKey;
            }
        }

        return null;
    }


    /**
     * loadTempAuthTipHaveShow reports false until this is first called with true.
     */
    public static void cacheTempAuthTipHaveShow(Context context, boolean haveShow) {
        LocalPreferences.saveBoolean(context, PREF_TEMPAUTH_SWITCH, haveShow);
    }

    public static boolean loadTempAuthTipHaveShow(Context context) {
        return LocalPreferences.getBoolean(context, PREF_TEMPAUTH_SWITCH, false);
    }

}
