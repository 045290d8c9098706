/*
 * Stores one approval form per api key in table_approval, keeping the form template
 * (GeneralFormDTO) and the entered field values (a string map) as two separate JSON columns.
 * update inserts or updates the row for a key, queryTemplate and queryFormValues each read one
 * column of the first matching row back, and delete removes the key's rows. The api key is always
 * written into the selection as a quoted literal with single quotes doubled.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormDTO;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class ApprovalCache {

    private static final String TAG = "ApprovalCache";

    public static final String TABLE_NAME = "table_approval";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_TEMPLATE_JSON = "template_json";
    public static final String KEY_FORM_VALUES_JSON = "form_values_json";

    /**
     * Cursor positions matching PROJECTION. The two queries read columns 2 and 3.
     */
    public static final int _MAIN_ID = 0;
    public static final int _API_KEY = 1;
    public static final int _TEMPLATE_JSON = 2;
    public static final int _FORM_VALUES_JSON = 3;

    public static final String[] PROJECTION = new String[]{
            KEY_MAIN_ID, KEY_API_KEY, KEY_TEMPLATE_JSON, KEY_FORM_VALUES_JSON
    };

    public static final String SQL_CREATE_TABLE =
            "create table if not exists table_approval (" +
                    "_id integer primary key autoincrement, " +
                    "api_key text, " +
                    "template_json text, " +
                    "form_values_json text, " +
                    "login_account bigint, " +
                    "table_version integer);";

    /**
     * Returns the parsed template of the first row for this key. It returns null when there is no
     * row, the column is empty, or any Throwable is raised while querying or parsing.
     */
    public static GeneralFormDTO queryTemplate(Context context, String api_key){
        ContentResolver resolver = context.getContentResolver();
        StringBuffer where = new StringBuffer();
        where.append(KEY_API_KEY).append(" = ").append("'").append(String.valueOf(api_key).replace("'", "''")).append("'");
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.APPROVAL_CACHE, PROJECTION, where.toString(), null, null);
            if(cursor != null && cursor.moveToNext()){
                String json = cursor.getString(_TEMPLATE_JSON);
                if(!TextUtils.isEmpty(json)){
                    return GsonHelper.fromJson(json, GeneralFormDTO.class);
                }
            }
        } catch (Throwable e) {
            return null;
        } finally {
            Utils.close(cursor);
        }
        return null;
    }

    /**
     * Parses the stored values JSON into a HashMap of field key to value. Like queryTemplate, it
     * returns null for a missing row, an empty column or any error.
     */
    public static Map<String, String> queryFormValues(Context context, String api_key){
        ContentResolver resolver = context.getContentResolver();
        StringBuffer where = new StringBuffer();
        where.append(KEY_API_KEY).append(" = ").append("'").append(String.valueOf(api_key).replace("'", "''")).append("'");
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.APPROVAL_CACHE, PROJECTION, where.toString(), null, null);
            if (cursor != null && cursor.moveToNext()) {
                String json = cursor.getString(_FORM_VALUES_JSON);
                if(!TextUtils.isEmpty(json)){
                    return GsonHelper.newGson().fromJson(json, new TypeToken<HashMap<String, String>>(){}.getType());
                }
            }
        } catch (Throwable e) {
            return null;
        } finally {
            Utils.close(cursor);
        }
        return null;
    }

    /**
     * Only the non-null parts are put, so on an existing row a null template or map leaves that
     * column unchanged. For example, update(ctx, "k", null, map) rewrites only form_values_json.
     * On a new row the omitted column stays NULL. Synchronized so its query-then-insert cannot
     * race another update or delete on this class.
     */
    public synchronized static void update(Context context, String api_key, GeneralFormDTO generalFormDTO, Map<String, String> map) {
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, api_key);
        if(generalFormDTO != null){
            values.put(KEY_TEMPLATE_JSON, GsonHelper.toJson(generalFormDTO));
        }
        if(map != null) {
            values.put(KEY_FORM_VALUES_JSON, GsonHelper.toJson(map));
        }

        ContentResolver resolver = context.getContentResolver();
        StringBuffer where = new StringBuffer();
        where.append(KEY_API_KEY).append(" = ").append("'").append(String.valueOf(api_key).replace("'", "''")).append("'");
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.APPROVAL_CACHE, PROJECTION, where.toString(), null, null);
            if (cursor != null && cursor.moveToNext()) {
                resolver.update(CacheProvider.CacheUri.APPROVAL_CACHE, values, where.toString(), null);
            }else{
                resolver.insert(CacheProvider.CacheUri.APPROVAL_CACHE, values);
            }
        } finally {
            Utils.close(cursor);
        }
    }

    /**
     * Returns the number of rows deleted, or 0 if the delete throws.
     */
    public synchronized static int delete(Context context, String api_key) {
        ContentResolver resolver = context.getContentResolver();
        StringBuffer where = new StringBuffer();
        where.append(KEY_API_KEY).append(" = ").append("'").append(String.valueOf(api_key).replace("'", "''")).append("'");
        int result = 0;
        try {
            result = resolver.delete(CacheProvider.CacheUri.APPROVAL_CACHE, where.toString(), null);
        } catch (Throwable e) {
            return result;
        } finally {
            Utils.close(null);
        }
        return result;
    }

}
