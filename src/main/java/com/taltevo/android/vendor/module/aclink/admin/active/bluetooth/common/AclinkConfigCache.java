/*
 * Saves access-control data as strings in LocalPreferences under fixed keys and reads them back,
 * with each cache method paired with a load method on the same key. Writers turn objects into JSON
 * with GsonHelper and skip null input, so a null argument leaves the stored value as it was. Each
 * write replaces the earlier value for its key. The door key, QR key, park-bus QR key, Wanglong
 * group and Tikong setting loads return data only when the stored user id is nonzero and equals
 * the id of the user from UserCacheSupport. The capability, RSA key and Wi-Fi loads make no user
 * check, and every load returns null when its key holds no string.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.common;

import android.content.Context;

import com.taltevo.aclink.rest.aclink.DoorAccessGroupResp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.WifiConfig;
import com.taltevo.android.vendor.modual.accesscontrol.model.AccessCapability;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrKey;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrkeyCache;
import com.taltevo.android.vendor.module.aclink.main.common.model.UserKey;
import com.taltevo.android.vendor.module.aclink.main.common.temp.RsaKey;
import com.taltevo.android.vendor.module.aclink.main.tikong.model.DefaultModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;

public class AclinkConfigCache {
    /**
     * Each key names one slot holding a single string, so renaming a key leaves data saved under
     * the old name unreachable.
     */
    public static final String PREF_KEY_BTKEY = "pref_key_btkey";
    public static final String PREF_KEY_QRKEY = "pref_key_qrkey";
    public static final String PREF_KEY_PARKBUS_KEY = "pref_key_parkbus";
    public static final String PREF_ACCESS_CAPAPILITY = "pref_access_capapility";
    public static final String PREF_DATA_WANGLONG = "pref_data_wanglong";
    public static final String PREF_TIKONG_CACHE = "pref_tikong_cache";
    public static final String PREF_RSA_KEY = "pref_rsa_key";

    public static final String PREF_WIFI_CONFIG = "wifi_config";

    /**
     * Stores the string as given, with no serializing; loadAccessCapapility later parses it as
     * AccessCapability JSON, so callers must pass that JSON. A null value is ignored.
     */
    public static void cacheAccessCapapility(Context context, String capapility) {
        if (null == capapility) {
            return;
        }
        LocalPreferences.saveString(context, PREF_ACCESS_CAPAPILITY, capapility);
    }

    /**
     * The userKey's own userId is what loadCacheDoorkey later matches against the current user, so
     * a key saved with userId 0 is never returned. If toJson gives null, nothing is written.
     */
    public static void cacheDoorkey(Context context, UserKey userKey) {
        if (userKey == null) {
            return;
        }
        String json = GsonHelper.toJson(userKey);
        if (json != null) {
            LocalPreferences.saveString(context, PREF_KEY_BTKEY, json);
        }
    }

    /**
     * Wraps the list in a QrkeyCache stamped with the current user's id and the introUrl before
     * saving. When no user is cached, or it has no id, nothing is written and the earlier entry
     * stays. An empty list is still saved.
     */
    public static void cacheQrkey(Context context, ArrayList<QrKey> qrKeyList, String introUrl) {
        if (qrKeyList == null) {
            return;
        }
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null || userInfo.getId() == null) {
            return;
        }
        final QrkeyCache qrkeyCache = new QrkeyCache();
        qrkeyCache.setDataList(qrKeyList);
        qrkeyCache.setUserId(userInfo.getId());
        qrkeyCache.setIntroUrl(introUrl);
        String json = GsonHelper.toJson(qrkeyCache);
        if (json != null) {
            LocalPreferences.saveString(context, PREF_KEY_QRKEY, json);
        }
    }

    /**
     * Same flow as cacheQrkey but under PREF_KEY_PARKBUS_KEY, so the two QR lists live in separate
     * slots and neither overwrites the other.
     */
    public static void cacheParkbusQrkey(Context context, ArrayList<QrKey> qrKeyList, String introUrl) {
        if (qrKeyList == null) {
            return;
        }
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null || userInfo.getId() == null) {
            return;
        }
        final QrkeyCache qrkeyCache = new QrkeyCache();
        qrkeyCache.setDataList(qrKeyList);
        qrkeyCache.setUserId(userInfo.getId());
        qrkeyCache.setIntroUrl(introUrl);
        String json = GsonHelper.toJson(qrkeyCache);
        if (json != null) {
            LocalPreferences.saveString(context, PREF_KEY_PARKBUS_KEY, json);
        }
    }

    /**
     * Saves the response as it is, with no user id added here; the userId it already carries is
     * what loadCacheWanglongDoorkey1 matches.
     */
    public static void cacheWanglongDoorkey1(Context context, DoorAccessGroupResp groupResp) {
        if (groupResp == null) {
            return;
        }
        String json = GsonHelper.toJson(groupResp);
        if (json != null) {
            LocalPreferences.saveString(context, PREF_DATA_WANGLONG, json);
        }
    }

    /**
     * As with the Wanglong data, the owner check on load relies on the userId already inside
     * defaultModel.
     */
    public static void cacheTikongSetting(Context context, DefaultModel defaultModel) {
        if (defaultModel == null) {
            return;
        }
        String json = GsonHelper.toJson(defaultModel);
        if (json != null) {
            LocalPreferences.saveString(context, PREF_TIKONG_CACHE, json);
        }
    }


    /**
     * Stored with no owner id, so loadRsaKey hands it back whichever user is current.
     */
    public static void cacheRsaKey(Context context, RsaKey rsaKey) {
        if (rsaKey == null) {
            return;
        }
        String json = GsonHelper.toJson(rsaKey);
        LocalPreferences.saveString(context, PREF_RSA_KEY, json);
    }

    /**
     * Parses the string saved by cacheAccessCapapility, whichever user is current.
     */
    public static AccessCapability loadAccessCapapility(Context context) {
        String json = LocalPreferences.getString(context, PREF_ACCESS_CAPAPILITY, null);
        if (json != null) {
            return GsonHelper.fromJson(json, AccessCapability.class);
        }
        return null;
    }

    /**
     * Returns the cached key only when its userId is nonzero and equals the current user's id. For
     * example, stored id 42 with current user 42 gives the key, while current user 7 gives null. A
     * mismatch does not remove the stored entry.
     */
    public static UserKey loadCacheDoorkey(Context context) {
        String json = LocalPreferences.getString(context, PREF_KEY_BTKEY, null);
        if (json != null) {
            UserKey userKey = GsonHelper.fromJson(json, UserKey.class);
            // A userId of 0 counts as no owner and is rejected before the current user is looked
            // up.
            if (userKey == null || 0 == userKey.getUserId()) {
                return null;
            }
            UserInfo userInfo = UserCacheSupport.get(context);
            if (userInfo != null && userInfo.getId() == userKey.getUserId()) {
                return userKey;
            }
        }
        return null;
    }

    /**
     * Looks up the current user first, so with no cached user or no id the preferences are never
     * read. The stored QrkeyCache is then returned only if its userId is nonzero and matches that
     * id.
     */
    public static QrkeyCache loadCacheQrkey(Context context) {
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null || userInfo.getId() == null) {
            return null;
        }
        String json = LocalPreferences.getString(context, PREF_KEY_QRKEY, null);
        if (json != null) {
            QrkeyCache qrkeyCache = GsonHelper.fromJson(json, QrkeyCache.class);
            if (qrkeyCache == null || 0 == qrkeyCache.getUserId()) {
                return null;
            }
            if (qrkeyCache.getUserId() == userInfo.getId()) {
                return qrkeyCache;
            }
        }
        return null;
    }

    /**
     * Same owner check as loadCacheQrkey, applied to the park-bus slot.
     */
    public static QrkeyCache loadParkbusQrkey(Context context) {
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null || userInfo.getId() == null) {
            return null;
        }
        String json = LocalPreferences.getString(context, PREF_KEY_PARKBUS_KEY, null);
        if (json != null) {
            QrkeyCache qrkeyCache = GsonHelper.fromJson(json, QrkeyCache.class);
            if (qrkeyCache == null || 0 == qrkeyCache.getUserId()) {
                return null;
            }
            if (qrkeyCache.getUserId() == userInfo.getId()) {
                return qrkeyCache;
            }
        }
        return null;
    }

    /**
     * Both ids are read through longValue(), so the match is made on their numeric values.
     */
    public static DoorAccessGroupResp loadCacheWanglongDoorkey1(Context context) {
        String json = LocalPreferences.getString(context, PREF_DATA_WANGLONG, null);
        if (json != null) {
            DoorAccessGroupResp doorAccessGroupResp = GsonHelper.fromJson(json, DoorAccessGroupResp.class);
            if (doorAccessGroupResp == null || 0 == doorAccessGroupResp.getUserId().longValue()) {
                return null;
            }
            UserInfo userInfo = UserCacheSupport.get(context);
            if (userInfo != null && userInfo.getId().longValue() == doorAccessGroupResp.getUserId().longValue()) {
                return doorAccessGroupResp;
            }
        }
        return null;
    }


    /**
     * Returns the Tikong setting only for the user whose nonzero id it carries, and null for
     * anyone else.
     */
    public static DefaultModel loadTikongSetting(Context context) {
        String json = LocalPreferences.getString(context, PREF_TIKONG_CACHE, null);
        if (json != null) {
            DefaultModel defaultModel = GsonHelper.fromJson(json, DefaultModel.class);
            if (defaultModel == null || 0 == defaultModel.getUserId()) {
                return null;
            }
            UserInfo userInfo = UserCacheSupport.get(context);
            if (userInfo != null && userInfo.getId() == defaultModel.getUserId()) {
                return defaultModel;
            }
        }
        return null;
    }

    /**
     * No owner check: returns whatever RsaKey the stored JSON parses to.
     */
    public static RsaKey loadRsaKey(Context context) {
        String json = LocalPreferences.getString(context, PREF_RSA_KEY, null);
        if (json != null) {
            return GsonHelper.fromJson(json, RsaKey.class);
        }
        return null;
    }

    /**
     * Keeps a single Wi-Fi slot, with the SSID and password stored together in one JSON string; a
     * null config is ignored.
     */
    public static void cacheWifiConfig(Context context, WifiConfig wifiConfig) {
        if (wifiConfig == null) {
            return;
        }
        String json = GsonHelper.toJson(wifiConfig);
        LocalPreferences.saveString(context, PREF_WIFI_CONFIG, json);
    }

    /**
     * Parses the stored JSON back into a WifiConfig, with no user check.
     */
    public static WifiConfig loadWifiConfig(Context context) {
        String json = LocalPreferences.getString(context, PREF_WIFI_CONFIG, null);
        if (json != null) {
            return GsonHelper.fromJson(json, WifiConfig.class);
        }
        return null;
    }
}
