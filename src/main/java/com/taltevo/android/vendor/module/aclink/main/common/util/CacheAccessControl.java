/*
 * Keeps door-access data on the device. The methods up to loadTikongSetting pass straight through
 * to AclinkConfigCache. The rest write JSON through LocalPreferences. The four key-list replies go
 * through save and load, which add the current user's id to the key. The door list sits under one
 * fixed key and is checked against the user on load. The temporary-authorization tip flag sits
 * under one key shared by all users.
 */
package com.taltevo.android.vendor.module.aclink.main.common.util;

import com.taltevo.aclink.rest.aclink.DoorAccessGroupResp;
import android.content.Context;

import com.taltevo.aclink.rest.aclink.ListAesUserKeyRestResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardsRestResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAccessPasswordsRestResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRestResponse;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.common.AclinkConfigCache;
import com.taltevo.android.vendor.module.aclink.main.common.model.UserKey;
import com.taltevo.android.vendor.module.aclink.main.key.model.UserNewKey;
import com.taltevo.android.vendor.module.aclink.main.tikong.model.DefaultModel;
import com.taltevo.android.vendor.modual.accesscontrol.model.AccessCapability;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrKey;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrkeyCache;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;

/**
 * The door-access pages' offline copies: the keys and settings that {@link AclinkConfigCache}
 * keeps, the user's door list, and the last replies of the Bluetooth, QR, password and IC card
 * key lists, each of which is kept under the current user's id so that another user never sees
 * it.
 */
public class CacheAccessControl {
    /**
     * One entry for every user. loadUserNewKey rejects it when it belongs to someone else.
     */
    private static final String PREF_KEY_NEWKEY = "pref_key_newkey";
    private static final String PREF_TEMPAUTH_SWITCH = "pref_tempauth_switch";
    /**
     * These prefixes end in "_" and have the user id appended. For user 42 the QR reply is stored
     * under "pref_qr_response_42".
     */
    private static final String PREF_BLUETOOTH_RESPONSE = "pref_bluetooth_response_";
    private static final String PREF_QR_RESPONSE = "pref_qr_response_";
    private static final String PREF_PASSWORD_RESPONSE = "pref_password_response_";
    private static final String PREF_ICCARD_RESPONSE = "pref_iccard_response_";

    /**
     * AclinkConfigCache owns the storage of this method and of the pass-through methods after it.
     */
    public static void cacheAccessCapapility(Context context, String capapility) {
        AclinkConfigCache.cacheAccessCapapility(context, capapility);
    }

    public static AccessCapability loadAccessCapapility(Context context) {
        return AclinkConfigCache.loadAccessCapapility(context);
    }

    public static void cacheDoorkey(Context context, UserKey userKey) {
        AclinkConfigCache.cacheDoorkey(context, userKey);
    }

    public static UserKey loadCacheDoorkey(Context context) {
        return AclinkConfigCache.loadCacheDoorkey(context);
    }

    public static void cacheQrkey(Context context, ArrayList<QrKey> qrKeyList, String introUrl) {
        AclinkConfigCache.cacheQrkey(context, qrKeyList, introUrl);
    }

    public static QrkeyCache loadCacheQrkey(Context context) {
        return AclinkConfigCache.loadCacheQrkey(context);
    }

    public static void cacheParkbusQrkey(Context context, ArrayList<QrKey> qrKeyList, String introUrl) {
        AclinkConfigCache.cacheParkbusQrkey(context, qrKeyList, introUrl);
    }

    public static QrkeyCache loadParkbusQrkey(Context context) {
        return AclinkConfigCache.loadParkbusQrkey(context);
    }

    public static void cacheWanglongDoorkey1(Context context, DoorAccessGroupResp groupResp) {
        AclinkConfigCache.cacheWanglongDoorkey1(context, groupResp);
    }

    public static DoorAccessGroupResp loadCacheWanglongDoorkey1(Context context) {
        return AclinkConfigCache.loadCacheWanglongDoorkey1(context);
    }

    public static void cacheTikongSetting(Context context, DefaultModel defaultModel) {
        AclinkConfigCache.cacheTikongSetting(context, defaultModel);
    }

    public static DefaultModel loadTikongSetting(Context context) {
        return AclinkConfigCache.loadTikongSetting(context);
    }

    /**
     * The user's doors as the door list last loaded them.
     */
    public static void cacheNewDoorkey(Context context, UserNewKey userKey) {
        // Null is ignored, so the previous door list stays in place.
        if (userKey != null) {
            LocalPreferences.saveString(context, PREF_KEY_NEWKEY, GsonHelper.toJson(userKey));
        }
    }

    /**
     * Null when nothing is stored or the stored doors belong to another user.
     */
    public static UserNewKey loadUserNewKey(Context context) {
        String json = LocalPreferences.getString(context, PREF_KEY_NEWKEY, null);
        // Nothing stored gives null without parsing.
        UserNewKey userKey = json == null ? null : GsonHelper.fromJson(json, UserNewKey.class);
        UserInfo userInfo = UserCacheSupport.get(context);
        // Returns null when no user with an id is cached or the stored user id differs, so a list
        // saved by another user is never returned.
        if (userKey == null || userInfo == null || userInfo.getId() == null || userInfo.getId() != userKey.getUserId()) {
            return null;
        }
        return userKey;
    }

    /**
     * Whether the temporary-authorization tip has been shown.
     */
    public static void cacheTempAuthTipHaveShow(Context context, boolean haveShow) {
        // Stored under a fixed key, so the flag is the same for every user of the device.
        LocalPreferences.saveBoolean(context, PREF_TEMPAUTH_SWITCH, haveShow);
    }

    public static boolean loadTempAuthTipHaveShow(Context context) {
        // False until a value has been saved.
        return LocalPreferences.getBoolean(context, PREF_TEMPAUTH_SWITCH, false);
    }

    /**
     * Each of the four reply types has its own prefix, so caching one never overwrites another.
     */
    public static void cacheBluetoothResponse(Context context, ListAesUserKeyRestResponse response) {
        save(context, PREF_BLUETOOTH_RESPONSE, response);
    }

    public static ListAesUserKeyRestResponse loadCacheBluetoothRestResponseBase(Context context) {
        return load(context, PREF_BLUETOOTH_RESPONSE, ListAesUserKeyRestResponse.class);
    }

    public static void cacheQRResponse(Context context, ListDoorAccessQRKeyNewRestResponse response) {
        save(context, PREF_QR_RESPONSE, response);
    }

    public static ListDoorAccessQRKeyNewRestResponse loadCacheQRRestResponseBase(Context context) {
        return load(context, PREF_QR_RESPONSE, ListDoorAccessQRKeyNewRestResponse.class);
    }

    public static void cachePasswordResponse(Context context, ListDoorAccessPasswordsRestResponse response) {
        save(context, PREF_PASSWORD_RESPONSE, response);
    }

    public static ListDoorAccessPasswordsRestResponse loadPasswordsCache(Context context) {
        return load(context, PREF_PASSWORD_RESPONSE, ListDoorAccessPasswordsRestResponse.class);
    }

    public static void cacheICCardResponse(Context context, ListDoorAccessCardsRestResponse response) {
        save(context, PREF_ICCARD_RESPONSE, response);
    }

    public static ListDoorAccessCardsRestResponse loadICCardCache(Context context) {
        return load(context, PREF_ICCARD_RESPONSE, ListDoorAccessCardsRestResponse.class);
    }

    /**
     * Does nothing when the reply is null or no user with an id is cached. Otherwise it overwrites
     * that user's previous reply of this type.
     */
    private static void save(Context context, String prefix, Object response) {
        UserInfo userInfo = UserCacheSupport.get(context);
        if (response != null && userInfo != null && userInfo.getId() != null) {
            LocalPreferences.saveString(context, prefix + userInfo.getId(), GsonHelper.toJson(response));
        }
    }

    /**
     * Null when no user with an id is cached or nothing is stored for that user. Entries under
     * other users' ids are never read.
     */
    private static <T> T load(Context context, String prefix, Class<T> type) {
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null || userInfo.getId() == null) {
            return null;
        }
        String json = LocalPreferences.getString(context, prefix + userInfo.getId(), null);
        // Gson rebuilds the reply as the requested class.
        return json == null ? null : GsonHelper.fromJson(json, type);
    }
}
