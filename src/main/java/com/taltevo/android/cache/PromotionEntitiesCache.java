/*
 * Caches a list of promotion entries as one JSON text row per apiKey in a content-provider table.
 * The update method replaces a key's row by deleting and then inserting, while the get method
 * reads the first matching row back into a list.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.promotion.ModulePromotionEntityDTO;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存推广入口
 */
public class PromotionEntitiesCache {

    private static final String TAG = PromotionEntitiesCache.class.getSimpleName();

    public static final String TABLE_NAME = "table_promotion_entities";
    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";

    public static final String[] PROJECTION = new String[]{
            KEY_MAIN_ID,
            KEY_API_KEY,
            KEY_JSON
    };

    /**
     * These are positions in PROJECTION, so the cursor passed to generate must be queried with it.
     */
    private static final int _API_KEY = 1;
    private static final int _JSON = 2;

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_JSON + " text, "
            + "login_account bigint, "
            + "table_version integer);";

    /**
     * Decodes the current row's JSON column with the platform charset, trims it and parses it as a
     * list. A null column or malformed JSON gives an empty list, and malformed JSON also prints
     * the stack trace.
     */
    private static List<ModulePromotionEntityDTO> generate(Cursor cursor) {
        Gson gson = GsonHelper.newGson();
        List<ModulePromotionEntityDTO> result = new ArrayList<>();
        List<ModulePromotionEntityDTO> list;
        if (cursor.getBlob(_JSON) != null) {
            try {
                byte[] blob = cursor.getBlob(_JSON);
                String json = new String(blob);
                json = json.trim();
                list = gson.fromJson(json, new TypeToken<List<ModulePromotionEntityDTO>>() {}.getType());
                return list;
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Builds the single row for a key, with the whole list serialized into the json column.
     */
    public static ContentValues deConstruct(String apiKey, List<ModulePromotionEntityDTO> entryList) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_API_KEY, apiKey);
        contentValues.put(KEY_JSON, GsonHelper.toJson(entryList));
        return contentValues;
    }

    /**
     * The delete and the insert are two separate provider calls. A reader in between can therefore
     * see no row and get an empty list, and the synchronized lock only orders writers in this
     * process.
     */
    public synchronized static void update(Context ctx, String apiKey, List<ModulePromotionEntityDTO> entryList) {
        ContentResolver resolver = ctx.getContentResolver();

        String where = KEY_API_KEY + " = '" + apiKey + "'";
        resolver.delete(CacheProvider.CacheUri.PROMOTION_ENTITIES_CACHE, where, null);

        ContentValues[] contentValues = new ContentValues[1];
        contentValues[0] = deConstruct(apiKey, entryList);
        resolver.bulkInsert(CacheProvider.CacheUri.PROMOTION_ENTITIES_CACHE, contentValues);
    }

    /**
     * Only the first matching row is read. When no row exists, the result is an empty list rather
     * than null.
     */
    public static List<ModulePromotionEntityDTO> get(Context ctx, String apiKey) {
        List<ModulePromotionEntityDTO> result = new ArrayList<>();

        ContentResolver resolver = ctx.getContentResolver();
        String where = KEY_API_KEY + " = '" + apiKey + "'";
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.PROMOTION_ENTITIES_CACHE, PROJECTION, where, null, null);
            if (null != cursor && cursor.moveToNext()) {
                return generate(cursor);
            }
        } finally {
            Utils.close(cursor);
        }
        return result;
    }
}
