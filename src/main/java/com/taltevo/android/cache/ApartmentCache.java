/*
 * Caches lists of AddressDTO (apartments) per api key, one JSON row per apartment in
 * table_apartment, with the apartment name copied into the keyword column for searching. updateAll
 * replaces all rows for an api key through deContruct and bulkInsert, while get and
 * searchApartment read them back through generate. Every selection quotes the api key as an SQL
 * string literal with single quotes doubled.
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
import com.taltevo.rest.address.AddressDTO;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ApartmentCache {

    public static final String TABLE_NAME = "table_apartment";
    private static final String TAG = ApartmentCache.class.getSimpleName();

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";
    public static final String KEY_KEYWORD = "keyword";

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
    };

    public static final String SQL_CREATE_TABLE =
            "create table if not exists table_apartment (" +
            "_id integer primary key autoincrement, " +
            "api_key text, " +
            "json text, " +
            "keyword text, " +
            "login_account bigint, " +
            "table_version integer);";

    /**
     * Reads the json column as bytes, builds a String from them with the platform default charset,
     * then trims and parses it. A NULL column or malformed JSON (the stack trace is printed)
     * yields an empty AddressDTO instead of null.
     */
    public static AddressDTO generate(Cursor in) {
        Gson gson = GsonHelper.newGson();

        AddressDTO item = new AddressDTO();
        if(in.getBlob(_JSON) != null){
            try {
                item = gson.fromJson(new String(in.getBlob(_JSON)).trim(), new TypeToken<AddressDTO>(){}.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return item;
    }

    /**
     * Synchronized on the class so two updateAll calls cannot interleave their delete and insert
     * steps. All rows for this api key are deleted first, then the new list is bulk-inserted. An
     * empty list just leaves the key with no rows.
     */
    public synchronized static void updateAll(Context context, String apiKey, List<AddressDTO> apartmentList) {

        ContentResolver resolver = context.getContentResolver();
        StringBuffer where = new StringBuffer();
        where.append(KEY_API_KEY).append(" = ").append("'").append(String.valueOf(apiKey).replace("'", "''")).append("'");
        resolver.delete(CacheProvider.CacheUri.APARTMENT_CACHE, where.toString(), null);

        ContentValues[] array = new ContentValues[apartmentList.size()];
        for (int i = 0; i < apartmentList.size(); i++) {
            array[i] = deContruct(apiKey, apartmentList.get(i));
        }
        resolver.bulkInsert(CacheProvider.CacheUri.APARTMENT_CACHE, array);
    }

    /**
     * Stores the whole DTO as JSON plus its apartment name in the keyword column, which
     * searchApartment matches against.
     */
    public static ContentValues deContruct(String apiKey, AddressDTO in) {

        ContentValues item = new ContentValues();
        item.put(KEY_API_KEY, apiKey);
        item.put(KEY_JSON, GsonHelper.toJson(in));
        item.put(KEY_KEYWORD, in.getApartmentName());

        return item;
    }

    /**
     * Returns every apartment cached under this api key, in the order the provider returns them.
     * The list is empty when nothing is cached.
     */
    public static List<AddressDTO> get(Context context, String apiKey){
        List<AddressDTO> list = new ArrayList<>();

        ContentResolver resolver = context.getContentResolver();
        StringBuffer where = new StringBuffer();
        where.append(KEY_API_KEY).append(" = ").append("'").append(String.valueOf(apiKey).replace("'", "''")).append("'");
        Cursor cursor = null;
        try{
            cursor = resolver.query(CacheProvider.CacheUri.APARTMENT_CACHE, PROJECTION, where.toString(), null, null);
            while(cursor != null && cursor.moveToNext()){
                list.add(generate(cursor));
            }
        }finally{
            Utils.close(cursor);
        }

        return list;
    }

    /**
     * An empty keyword gives the same result as get. Otherwise rows whose keyword contains it are
     * returned. Only quotes are escaped, so % and _ in the keyword still act as LIKE wildcards.
     */
    public static List<AddressDTO> searchApartment(Context context, String apiKey, String keyword){
        List<AddressDTO> list = new ArrayList<>();

        ContentResolver resolver = context.getContentResolver();
        StringBuffer where = new StringBuffer();
        where.append(KEY_API_KEY).append(" = ").append("'").append(String.valueOf(apiKey).replace("'", "''")).append("'");
        if(!TextUtils.isEmpty(keyword)) {
            where.append(" AND ");
            // single quotes in the keyword are doubled so they stay inside the SQL literal
            where.append(KEY_KEYWORD).append(" like ").append("'%").append(keyword.replace("'", "''")).append("%'");
        }
        Cursor cursor = null;
        try{
            cursor = resolver.query(CacheProvider.CacheUri.APARTMENT_CACHE, PROJECTION, where.toString(), null, null);
            while(cursor != null && cursor.moveToNext()){
                list.add(generate(cursor));
            }
        }finally{
            Utils.close(cursor);
        }

        return list;
    }



}
