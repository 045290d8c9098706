/*
 * Caches enterprise details for each organization id in the provider's enterprise table. Each row
 * stores the whole DTO as JSON, plus the enterprise name in the keyword column and the address in
 * the building name column. updateAll replaces an organization's rows by deleting them and then
 * bulk inserting new ones. get and searchEnterprise read the rows back through the provider and
 * rebuild each DTO from its JSON with generate.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.techpark.expansion.EnterpriseDetailDTO;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseDetailCache {

    public static final String TABLE_NAME = "table_enterprise";
    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";
    public static final String KEY_KEYWORD = "keyword";
    public static final String KEY_BUILDING_NAME = "buildingName";

    /**
     * The schema also declares login_account and table_version, but PROJECTION and deConstruct
     * never touch them, so this class neither writes nor reads those two columns.
     */
    public static final String SQL_CREATE_TABLE = "create table if not exists "
            + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_JSON + " text, "
            + KEY_KEYWORD + " text, "
            + KEY_BUILDING_NAME + " text, "
            + "login_account bigint, "
            + "table_version integer"
            + ");";

    private static final String TAG = EnterpriseDetailCache.class.getSimpleName();

    /**
     * The order here is a contract, because generate reads columns by position rather than by
     * name.
     */
    public static final String[] PROJECTION = new String[]{
            KEY_MAIN_ID,
            KEY_API_KEY,
            KEY_JSON,
            KEY_KEYWORD,
            KEY_BUILDING_NAME
    };

    /**
     * Positions within PROJECTION: 1 is api_key and 2 is json.
     */
    private static final int _API_KEY = 0x01;
    private static final int _JSON = 0x02;

    /**
     * Reads the JSON column as bytes, trims it and parses it with Gson; when the column is null or
     * the JSON is malformed, the freshly constructed empty DTO is returned instead, so a bad row
     * yields a blank entry rather than aborting the caller's loop.
     */
    public static EnterpriseDetailDTO generate(Cursor cursor){

        Gson gson = GsonHelper.newGson();
        EnterpriseDetailDTO enterpriseDetailDTO = new EnterpriseDetailDTO();

        if (null != cursor.getBlob(_JSON)){
            try {
                // new String(byte[]) decodes with the platform default charset.
                String string = new String(cursor.getBlob(_JSON)).trim();
                enterpriseDetailDTO = gson.fromJson(string, new TypeToken<EnterpriseDetailDTO>() {}.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        return enterpriseDetailDTO;
    }

    /**
     * Synchronized on the class, so two refreshes in this process cannot interleave their delete
     * and insert steps; an empty list leaves the organization with no cached rows.
     */
    public static synchronized void updateAll(Context context, String organizationId, List<EnterpriseDetailDTO> list) {
        ContentResolver contentResolver = context.getContentResolver();

        String selection = KEY_API_KEY + " = '" + organizationId + "'";

        // The delete must come first, otherwise the bulk insert would add copies beside the old
        // rows, since nothing here updates rows in place.
        contentResolver.delete(CacheProvider.CacheUri.ENTERPRISE_DETAIL_CACHE, selection, null);

        int count = list.size();
        ContentValues[] bulkContentValues = new ContentValues[count];
        for(int i = 0; i < count; i++) {
            bulkContentValues[i] = deConstruct(organizationId,list.get(i));
        }

        contentResolver.bulkInsert(CacheProvider.CacheUri.ENTERPRISE_DETAIL_CACHE, bulkContentValues);
    }

    /**
     * The keyword column holds the enterprise name, and that column is what searchEnterprise
     * matches with LIKE; the address goes into buildingName, which nothing here queries on.
     */
    public static ContentValues deConstruct(String organizationId, EnterpriseDetailDTO enterpriseDetailDTO) {
        ContentValues values = new ContentValues();

        values.put(KEY_API_KEY, organizationId);
        values.put(KEY_JSON, GsonHelper.toJson(enterpriseDetailDTO));
        values.put(KEY_KEYWORD,enterpriseDetailDTO.getEnterpriseName());
        values.put(KEY_BUILDING_NAME,enterpriseDetailDTO.getAddress());

        return  values;
    }

    /**
     * Returns every cached enterprise for the organization in provider order, or an empty list
     * when the query yields no cursor or no rows.
     */
    public static List<EnterpriseDetailDTO> get(Context context, String organizationId){

        List<EnterpriseDetailDTO> list = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();

        String selection =  KEY_API_KEY + " = '" + organizationId + "'";

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheProvider.CacheUri.ENTERPRISE_DETAIL_CACHE, PROJECTION, selection, null, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    EnterpriseDetailDTO enterpriseDetailDTO = generate(cursor);
                    list.add(enterpriseDetailDTO);

                }
            }
        } finally {
            // Sits in finally so the cursor is closed even if generate or the query throws.
            Utils.close(cursor);
        }

        return list;
    }

    /**
     * For example, organizationId "12" and keyWords "park" give the selection api_key = '12' AND
     * keyword LIKE '%park%', a substring match on the enterprise name; when Utils.isNullString
     * reports the keyword empty, only the organization filter applies and the result equals get.
     */
    public static List<EnterpriseDetailDTO> searchEnterprise(Context context, String organizationId, String keyWords) {
        List<EnterpriseDetailDTO> list = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();

        String selection =  KEY_API_KEY + " = '" + organizationId + "'";

        // Quotes in the keyword are doubled so they stay inside the SQL literal
        if(!Utils.isNullString(keyWords))
            selection += " AND " + KEY_KEYWORD + " LIKE '%" + keyWords.replace("'", "''") + "%'";


        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheProvider.CacheUri.ENTERPRISE_DETAIL_CACHE, PROJECTION, selection, null, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    EnterpriseDetailDTO enterpriseDetailDTO = generate(cursor);
                    list.add(enterpriseDetailDTO);
                }
            }
        } finally {
            Utils.close(cursor);
        }

        return list;
    }
}
