/*
 * Caches one dashboard response per api key as a JSON string in a content-provider table reached
 * through URI. update serializes the response with toContentValues and passes that single row to
 * the provider's "function_cache" call along with an api-key selection; given null, it deletes
 * that key's rows instead. query reads the matching rows back and decodes them with build. Both
 * entry points are synchronized on the class, so within one process a read and a write made
 * through them never interleave.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterprisemoment.DashboardResponse;

import javax.validation.constraints.NotNull;

public class OAAssociatesCardCache {
    public static final String TAG = OAAssociatesCardCache.class.getSimpleName();

    public static final String _ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "_json";

    public static final Uri URI = CacheProvider.CacheUri.OA_ASSOCIATES_CARD_CACHE;

    public static final String TABLE_NAME = "table_oa_associates_card";
    public static final String[] PROJECTION = {_ID, KEY_API_KEY, KEY_JSON};

    public static final String CREATE_TABLE = "create table if not exists " + TABLE_NAME
            + " (_id integer primary key autoincrement, api_key text, _json text, login_account bigint, table_version integer); ";

    /**
     * Decodes the _json column of the cursor's current row, so the caller must position the cursor
     * first; an empty or null string yields null rather than an object.
     */
    public static DashboardResponse build(Cursor c){
        DashboardResponse user = null;
        int nUserInfoIndex = c.getColumnIndex(KEY_JSON);

        String json = c.getString(nUserInfoIndex);
        if (!TextUtils.isEmpty(json)) {
            user = GsonHelper.newGson().fromJson(json, DashboardResponse.class);
        }
        return user;
    }

    /**
     * If several rows share the api key, each is decoded in turn and the last one is returned; no
     * matching row, or a null cursor, gives null.
     */
    public static synchronized DashboardResponse query(@NotNull Context context, @NotNull String api_key){
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = URI;
        DashboardResponse user = null;
        String selection = KEY_API_KEY + " = " + "'" + api_key + "'";
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, PROJECTION, selection, null, null);
            while (cursor != null && cursor.moveToNext()) {
                user = OAAssociatesCardCache.build(cursor);
            }
        } finally {
            Utils.close(cursor);
        }
        return user;
    }

    public static ContentValues toContentValues(@NotNull DashboardResponse oaBaseInfo, @NotNull String apiKey) {
        String json = GsonHelper.newGson().toJson(oaBaseInfo);
        ContentValues cv = new ContentValues();
        cv.put(KEY_API_KEY, apiKey);
        cv.put(KEY_JSON, json);
        return cv;
    }

    /**
     * A null response clears the cached rows for the key rather than leaving the old value in
     * place.
     */
    public static synchronized void update(Context context, String apiKey, DashboardResponse oaBaseInfo) {
        ContentResolver contentResolver = context.getContentResolver();
        if (oaBaseInfo == null) {
            contentResolver.delete(URI, KEY_API_KEY + " = " + "'" + apiKey + "'", null);
            return;
        }

        ContentValues[] values = new ContentValues[1];
        values[0] = toContentValues(oaBaseInfo, apiKey);
        String selection = KEY_API_KEY + " = " + "'" + apiKey + "'";
        // The api-key selection is packed with the one-row array, so the provider receives the
        // scope and the new row in a single call.
        Bundle b = CacheUtil.toBundle(URI, selection, null, values);
        contentResolver.call(URI, "function_cache", null, b);
    }
}
