/*
 * Caches region records (RegionDTO) per API key in a local table behind the CacheProvider content
 * URI. The full object is kept as JSON, with its name and pinyin name in separate columns for
 * filtering and sorting. updateAll writes a list for a key, and deConstruct and generate convert
 * between a DTO and a row. The two readers return either a flat list sorted by pinyin name or the
 * same rows grouped by a pinyin index key, optionally filtered by a keyword on the region name.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.region.RegionDTO;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 授权范围-最底层的数据
 */
public class AuthCityCache {

    public static final String TAG = AuthCityCache.class.getSimpleName();

    // 列名
    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";
    public static final String KEY_REGION_NAME = "region_name";
    public static final String KEY_PINYIN_NAME = "pinyin_name";


    public static final String TABLE_NAME = "table_auth_city";  //表名称

    // 列在 PROJECTION 中的下标
    public static final int _API_KEY = 1;


    //building SQL
    public static final String SQL_CREATE_TABLE =
            "create table if not exists " + TABLE_NAME + " ("
                    + KEY_MAIN_ID + " integer primary key autoincrement, "
                    + KEY_API_KEY + " text, "
                    + KEY_JSON + " text, "
                    + KEY_REGION_NAME + " text, "
                    + KEY_PINYIN_NAME + " text, "
                    + "login_account bigint, "
                    + "table_version integer"
                    + ");";

    public static final String[] PROJECTION = new String[] {
            KEY_MAIN_ID,
            KEY_API_KEY,
            KEY_JSON,
            KEY_REGION_NAME,
            KEY_PINYIN_NAME
    };

    /**
     * Position of KEY_JSON in PROJECTION; generate depends on cursors queried with that
     * projection.
     */
    public static final int _JSON = 2;

    /**
     * regionDTO must be non-null, since its name and pinyin name are read directly.
     */
    public static ContentValues deConstruct(String apiKey, RegionDTO regionDTO) {
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_JSON, GsonHelper.toJson(regionDTO));
        values.put(KEY_REGION_NAME, regionDTO.getName());
        values.put(KEY_PINYIN_NAME, regionDTO.getPinyinName());
        return values;
    }


    /**
     * Reads the JSON column as bytes, decodes them with the platform default charset and trims
     * them before parsing; a null column or malformed JSON yields a blank RegionDTO instead of an
     * exception.
     */
    public static RegionDTO generate(Cursor cursor){
        Gson gson = GsonHelper.newGson();
        RegionDTO regionDTO = new RegionDTO();
        if(null != cursor.getBlob(_JSON)){
            try {
                regionDTO = gson.fromJson(new String(cursor.getBlob(_JSON)).trim(), new TypeToken<RegionDTO>() {}.getType());
            }catch (JsonSyntaxException ex){
                ex.printStackTrace();

            }
        }

        return regionDTO;
    }

    /**
     * Adds every row stored under the key, sorted by pinyin_name as text.
     */
    public static List<RegionDTO> getRegionDTOs(Context context, String apiKey){
        List<RegionDTO> regionDTOs = new ArrayList<>();

        ContentResolver cr = context.getContentResolver();
        String selection = KEY_API_KEY + " = '" + apiKey + "'";
        String orderBy = KEY_PINYIN_NAME;
        Cursor cursor = null;
        try {
            cursor = cr.query(CacheProvider.CacheUri.AUTH_CITY_CACHE, PROJECTION, selection, null, orderBy);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    RegionDTO dto = generate(cursor);
                    regionDTOs.add(dto);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return regionDTOs;
    }

    /**
     * 获取所有城市信息，按拼音首字母分组
     * @param context
     * @param apiKey
     * @param keyword
     * @return
     */
    public static LinkedHashMap<String, List<RegionDTO>> getRegionDTOsOrderByPinyinName(Context context, String apiKey, String keyword) {
        LinkedHashMap<String, List<RegionDTO>> map = new LinkedHashMap<>();

        ContentResolver cr = context.getContentResolver();
        String selection = KEY_API_KEY + " = '" + apiKey + "'";
        // Builds a LIKE pattern with a wildcard before and after each character and doubles single
        // quotes so the literal stays closed. For example, keyword "ab" becomes "%a%b%" and
        // matches names that hold a and then b, with anything between them.
        if (!Utils.isNullString(keyword)) {
            StringBuffer sb = new StringBuffer("%");
            for(char c : keyword.toCharArray()) {
                if(String.valueOf(c).equals("'")) {
                    sb.append("''");
                } else {
                    sb.append(c);
                }
                sb.append("%");
            }
            selection += " AND " + KEY_REGION_NAME + " LIKE '" + sb + "'";
        }
        String orderBy = KEY_PINYIN_NAME;
        Cursor cursor = null;
        try {
            cursor = cr.query(CacheProvider.CacheUri.AUTH_CITY_CACHE, PROJECTION, selection, null, orderBy);
            if (cursor != null) {
                // PINYIN holds the key of the list currently in dtos, so a row with the same key
                // skips the map lookup. A changed key first looks for an existing list, so
                // scattered rows still join one group; for example, keys A, A, B give {A=[2 rows],
                // B=[1 row]} in first-seen order.
                String PINYIN = "";
                List<RegionDTO> dtos = null;
                while (cursor.moveToNext()) {
                    RegionDTO regionDTO = generate(cursor);

                    String pinYin = AuthCommunityCache.getPinYinIndexName(regionDTO.getPinyinName());

                    if (!PINYIN.equalsIgnoreCase(pinYin)) {
                        dtos = map.get(pinYin);
                    }

                    if (dtos == null) {
                        dtos = new ArrayList<>();
                        map.put(pinYin, dtos);
                        PINYIN = pinYin;
                    }

                    dtos.add(regionDTO);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        // LinkedHashMap keeps insertion order, so removing and re-adding the "#" group moves it
        // after all other groups; an absent or empty group is left alone.
        List<RegionDTO> regionDTOs = map.get("#");
        if(!CollectionUtils.isEmpty(regionDTOs)) {
            // #字母移动到后面
            map.remove("#");
            map.put("#", regionDTOs);
        }
        return map;
    }

    /**
     * A null or empty list deletes every row for the key. Otherwise every element is converted,
     * and the values are handed with the same selection to the provider's call method under
     * "function_cache" in one bundle. Each element must be non-null.
     */
    public static synchronized void updateAll(Context context, String api, List<RegionDTO> object) {
        ContentResolver cr = context.getContentResolver();
        String selection = KEY_API_KEY + " = '" + api + "'";
        if(object == null || object.size() == 0 ) {
            cr.delete(CacheProvider.CacheUri.AUTH_CITY_CACHE, selection, null);
        } else {
            ContentValues[] cvs = new ContentValues[object.size()];
            for (int i = 0; i < object.size(); i++) {
                ContentValues cv = deConstruct(api ,object.get(i));
                cvs[i] = cv;
            }
            Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.AUTH_CITY_CACHE, selection, null, cvs);
            cr.call(CacheProvider.CacheUri.AUTH_CITY_CACHE, "function_cache", null, bundle);
        }
    }

}
