/*
 * Keeps the latest closest-bill response for each api key as JSON in the cache provider, replacing
 * the earlier row for that key.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.rentalv2.GetUserClosestBillResponse;

/**
 * 资源预订卡片的数据（用户最近的订单），按请求的 api key 以 JSON 存在 table_resource_reserve_card_ext_cache。
 */
public class ResourceReserveCardExtCache {

    private static final String KEY_API_KEY = "api_key";
    private static final String KEY_JSON = "json";

    /** 替换这个 key 的旧数据；null 什么也不做。 */
    public static synchronized void update(Context context, String key, GetUserClosestBillResponse response) {
        if (response == null) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        // The delete and the insert below run inside this synchronized method, so within this
        // process one update finishes before the next starts.
        resolver.delete(CacheUri.RESOURCE_RESERVE_CARD_EXT_CACHE, KEY_API_KEY + " = ?", new String[]{String.valueOf(key)});
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, key);
        // The whole response is kept as one Gson JSON string.
        values.put(KEY_JSON, GsonHelper.toJson(response));
        resolver.insert(CacheUri.RESOURCE_RESERVE_CARD_EXT_CACHE, values);
    }
}
