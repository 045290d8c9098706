/*
 * Caches, per api key, the list of BuildingDTO objects in table_auth_building, one JSON row per
 * building. The building name is duplicated into both the keyword and buildingName columns.
 * updateAll clears a key's rows and bulk-inserts the new list through deConstruct, and get and
 * searchBuilding read rows back through generate. The api key and keyword are embedded as SQL
 * string literals with single quotes doubled.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.BuildingDTO;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AuthBuildingCache {

    public static final String TABLE_NAME = "table_auth_building";
    private static final String TAG = AuthBuildingCache.class.getSimpleName();

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";
    public static final String KEY_KEYWORD = "keyword";
    public static final String KEY_BUILDING_NAME = "buildingName";

    /**
     * Cursor positions of api_key and json in PROJECTION.
     */
    private static final int _API_KEY = 1;
    private static final int _JSON = 2;

    public static final String[] PROJECTION = new String[] {
            KEY_MAIN_ID,
            KEY_API_KEY,
            KEY_JSON,
            KEY_KEYWORD,
            KEY_BUILDING_NAME,
    };

    public static final String SQL_CREATE_TABLE =
            "create table if not exists table_auth_building (" +
            "_id integer primary key autoincrement, " +
            "api_key text, " +
            "json text, " +
            "keyword text, " +
            "buildingName text, " +
            "login_account bigint, " +
            "table_version integer);";

    /**
     * Decodes the json column's bytes with the platform default charset, trims and parses them. A
     * NULL column or malformed JSON gives an empty BuildingDTO rather than null.
     */
    public static BuildingDTO generate(Cursor in) {
        Gson gson = GsonHelper.newGson();

        BuildingDTO item = new BuildingDTO();
        if(in.getBlob(_JSON) != null){
            try {
                item = gson.fromJson(new String(in.getBlob(_JSON)).trim(), new TypeToken<BuildingDTO>(){}.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return item;
    }

    /**
     * Synchronized on the class. It deletes every row for the api key before bulk-inserting the
     * new list, so after it returns the key holds exactly this list. An empty list leaves it with
     * none.
     */
    public synchronized static void updateAll(Context context, String apiKey, List<BuildingDTO> buildingList) {

        ContentResolver resolver = context.getContentResolver();
        StringBuffer where = new StringBuffer();
        where.append(KEY_API_KEY).append(" = ").append("'").append(String.valueOf(apiKey).replace("'", "''")).append("'");
        resolver.delete(CacheProvider.CacheUri.AUTH_BUILDING_CACHE, where.toString(), null);

        ContentValues[] array = new ContentValues[buildingList.size()];
        for (int i = 0; i < buildingList.size(); i++) {
            array[i] = deConstruct(apiKey, buildingList.get(i));
        }
        resolver.bulkInsert(CacheProvider.CacheUri.AUTH_BUILDING_CACHE, array);
    }

    /**
     * keyword and buildingName both receive the building name. searchBuilding filters on keyword
     * only.
     */
    public static ContentValues deConstruct(String apiKey, BuildingDTO in) {

        ContentValues item = new ContentValues();
        item.put(KEY_API_KEY, apiKey);
        item.put(KEY_JSON, GsonHelper.toJson(in));
        item.put(KEY_KEYWORD, in.getBuildingName());
        item.put(KEY_BUILDING_NAME, in.getBuildingName());

        return item;
    }

    /**
     * Returns every building cached for this api key, or an empty list.
     */
    public static List<BuildingDTO> get(Context context, String apiKey){
        List<BuildingDTO> list = new ArrayList<>();

        ContentResolver resolver = context.getContentResolver();
        StringBuffer where = new StringBuffer();
        where.append(KEY_API_KEY).append(" = ").append("'").append(String.valueOf(apiKey).replace("'", "''")).append("'");
        Cursor cursor = null;
        try{
            cursor = resolver.query(CacheProvider.CacheUri.AUTH_BUILDING_CACHE, PROJECTION, where.toString(), null, null);
            while(cursor != null && cursor.moveToNext()){
                list.add(generate(cursor));
            }
        }finally{
            Utils.close(cursor);
        }

        return list;
    }

    /**
     * A null or empty keyword (by Utils.isNullString) returns the same rows as get. Otherwise it
     * returns rows whose keyword contains the text, e.g. keyword "A" gives "keyword LIKE '%A%'". %
     * and _ in the keyword still work as wildcards.
     */
    public static List<BuildingDTO> searchBuilding(Context context, String apiKey, String keyword){
        List<BuildingDTO> list = new ArrayList<>();

        ContentResolver resolver = context.getContentResolver();
        StringBuffer where = new StringBuffer();
        where.append(KEY_API_KEY).append(" = ").append("'").append(String.valueOf(apiKey).replace("'", "''")).append("'");
        if(!Utils.isNullString(keyword)) {
            where.append(" AND ");
            // single quotes in the keyword are doubled so they stay inside the SQL literal
            where.append(KEY_KEYWORD).append(" LIKE ").append("'%").append(String.valueOf(keyword).replace("'", "''")).append("%'");
        }
        Log.d("aaa", where.toString());
        Cursor cursor = null;
        try{
            cursor = resolver.query(CacheProvider.CacheUri.AUTH_BUILDING_CACHE, PROJECTION, where.toString(), null, null);
            // Like get, this collects every matching row.
            if(cursor != null){
                while(cursor.moveToNext()){
                    list.add(generate(cursor));
                }
            }
        }finally{
            Utils.close(cursor);
        }

        return list;
    }

}
