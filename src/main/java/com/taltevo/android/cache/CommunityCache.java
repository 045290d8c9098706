/*
 * Caches community records in the table_communities table behind the community cache URI and reads
 * them back for address screens. build and the two deConstructor overloads convert between cursor
 * rows, CommunityModel and server DTOs, using the column keys for writes and the fixed column
 * indices for reads. deleteOldThenInsertNew turns a DTO list into ContentValues and passes them to
 * the provider's "function_cache" call, or deletes every row when the list is empty. The read
 * methods all query with the shared PROJECTION, so build's indices line up. They return flat
 * lists, or LinkedHashMaps grouped by capital pinyin in the order the query sorted them.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.community.CommunityInfoDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CommunityCache {

    /**
     * Column names shared by SQL_CREATE_TABLE, PROJECTION and the ContentValues keys written by
     * deConstructor.
     */
    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_TYPE = "type";
    public static final String KEY_CAPITAL_PINYIN = "capital_pinyin";
    public static final String KEY_JSON = "json";
    public static final String KEY_APARTMENT_FLAG = "apartment_flag";
    public static final String KEY_SITE_FLAG = "site_flag";
    public static final String KEY_ALIAS_NAME = "aliasName";
    public static final String KEY_BACKGROUND_IMG_URL = "backgroundImgUrl";

    /**
     * Positions in PROJECTION that build reads by index; each must equal its column's place in
     * that array, for example _JSON = 5 is the sixth entry "json", so reordering one without the
     * other misreads every row.
     */
    public static final int _MAIN_ID = 0;
    public static final int _ID = 1;
    public static final int _NAME = 2;
    public static final int _TYPE = 3;
    public static final int _CAPITAL_PINYIN = 4;
    public static final int _JSON = 5;
    public static final int _APARTMENT_FLAG = 6;
    public static final int _SITE_FLAG = 7;
    public static final int _ALIAS_NAME = 8;
    public static final int _BACKGROUND_IMG_URL = 9;

    public static final String TABLE_NAME = "table_communities";
    /**
     * Every query in this class passes this projection, which is what makes build's fixed indices
     * valid.
     */
    public static final String[] PROJECTION = new String[]{KEY_MAIN_ID, KEY_ID, KEY_NAME, KEY_TYPE, KEY_CAPITAL_PINYIN, KEY_JSON, KEY_APARTMENT_FLAG, KEY_SITE_FLAG, KEY_ALIAS_NAME, KEY_BACKGROUND_IMG_URL};

    /**
     * Includes login_account and table_version, which are neither in PROJECTION nor written by the
     * methods here.
     */
    public static String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" + KEY_MAIN_ID + " integer primary key autoincrement, " +
            KEY_ID + " text, " +
            KEY_NAME + " text, " +
            KEY_TYPE + " text, " +
            KEY_CAPITAL_PINYIN + " text, " +//拼音首字母
            KEY_JSON + " text, " +
            KEY_APARTMENT_FLAG + " int, " +
            KEY_SITE_FLAG + " int, " +
            KEY_ALIAS_NAME + " text, " +
            KEY_BACKGROUND_IMG_URL + " text, " +
            "login_account" + " bigint, " +//登录ID
            "table_version" + " integer); ";//数据库版本

    /**
     * Reads the cursor's current row; the caller must already have moved it onto a row. A null
     * cursor yields an empty model rather than null. Type and flag columns are stored as int and
     * narrowed to byte.
     */
    public static CommunityModel build(Cursor cursor) {
        CommunityModel model = new CommunityModel();
        if (null != cursor) {

            model.setId(cursor.getLong(_ID));
            model.setName(cursor.getString(_NAME));
            model.setType((byte)cursor.getInt(_TYPE));
            model.setCapitalPinyin(cursor.getString(_CAPITAL_PINYIN));
            model.setCommunityJson(cursor.getString(_JSON));

            model.setApartmentFlag((byte)cursor.getInt(_APARTMENT_FLAG));
            model.setSiteFlag((byte)cursor.getInt(_SITE_FLAG));
            model.setAliasName(cursor.getString(_ALIAS_NAME));
            model.setBackgroundImgUrl(cursor.getString(_BACKGROUND_IMG_URL));
        }
        return model;
    }

    /**
     * A null model gives empty ContentValues; _id is never put, so the autoincrement key is
     * assigned on insert.
     */
    public static ContentValues deConstructor(CommunityModel model) {
        ContentValues values = new ContentValues();
        if (null != model) {
            values.put(CommunityCache.KEY_ID, model.getId());
            values.put(CommunityCache.KEY_NAME, model.getName());
            values.put(CommunityCache.KEY_TYPE, model.getType());
            values.put(CommunityCache.KEY_CAPITAL_PINYIN, model.getCapitalPinyin());
            values.put(CommunityCache.KEY_JSON, model.getCommunityJson());
            values.put(CommunityCache.KEY_APARTMENT_FLAG, model.getApartmentFlag());
            values.put(CommunityCache.KEY_SITE_FLAG, model.getSiteFlag());
            values.put(CommunityCache.KEY_ALIAS_NAME, model.getAliasName());
            values.put(CommunityCache.KEY_BACKGROUND_IMG_URL, model.getBackgroundImgUrl());
        }
        return values;
    }

    /**
     * Stores the whole DTO as JSON in the json column beside the extracted fields. Null apartment
     * or site flags are written as the FALSE code, so rows from here always hold a number that
     * getUserRelatedCommunity can compare against the TRUE code.
     */
    public static ContentValues deConstructor(CommunityInfoDTO dto) {
        ContentValues values = new ContentValues();
        if (null != dto) {
            values.put(CommunityCache.KEY_ID, dto.getId());
            values.put(CommunityCache.KEY_NAME, dto.getName());
            values.put(CommunityCache.KEY_TYPE, dto.getCommunityType());
            values.put(CommunityCache.KEY_CAPITAL_PINYIN, dto.getCapitalPinyin());
            values.put(CommunityCache.KEY_JSON, GsonHelper.toJson(dto));
            values.put(CommunityCache.KEY_APARTMENT_FLAG, dto.getApartmentFlag() == null ? TrueOrFalseFlag.FALSE.getCode() : dto.getApartmentFlag());
            values.put(CommunityCache.KEY_SITE_FLAG, dto.getSiteFlag() == null ? TrueOrFalseFlag.FALSE.getCode() : dto.getSiteFlag());
            values.put(CommunityCache.KEY_ALIAS_NAME, dto.getAliasName());
            values.put(CommunityCache.KEY_BACKGROUND_IMG_URL, dto.getBackgroundImgUrl());
        }
        return values;
    }

    /**
     * 先删除旧数据，再插入较新的数据
     * @param context
     * @param items
     */
    public static void deleteOldThenInsertNew(Context context, List<CommunityInfoDTO> items) {
        // A non-empty list is converted in order and bundled with no selection for the provider's
        // "function_cache" method; a null or empty list instead deletes every row, since the
        // selection is null.
        ContentResolver contentResolver = context.getContentResolver();
        if(null != items && !items.isEmpty()){
            ContentValues[] contentValues = new ContentValues[items.size()];
            for(int i=0; i < items.size(); i++){
                contentValues[i] = deConstructor(items.get(i));
            }
            Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.COMMUNITY, null, null, contentValues);
            contentResolver.call(CacheProvider.CacheUri.COMMUNITY, "function_cache", null, bundle);
        }else{
            contentResolver.delete(CacheProvider.CacheUri.COMMUNITY, null, null);
        }
    }

    /**
     * 取出当前用户拥有的所有的所有小区
     * @param context
     * @return
     */
    public static LinkedHashMap<String, List<CommunityModel>> getCommunitiesOrderByCapitalPinyin(Context context, boolean includeFlags, String filter) {
        LinkedHashMap<String, List<CommunityModel>> map = new LinkedHashMap<>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;

        // An empty selection makes the query return all rows.
        String selectString = "";
        if (!Utils.isNullString(filter)) {

            // Builds a loose LIKE pattern: a leading % and a % after every character, so "ab"
            // becomes '%a%b%' and matches names holding a, then b later, not necessarily adjacent.
            // A single quote is doubled so it stays inside the SQL string literal.
            StringBuffer buffer = new StringBuffer("%");
            char[] charArray = filter.toCharArray();

            for (char c : charArray) {

                if (String.valueOf(c).equals("'")) {
                    buffer.append("''");
                } else {
                    buffer.append(c);
                }
                buffer.append("%");
            }

            selectString = KEY_NAME + " LIKE " + "'" + buffer + "'";
        }

        try {
            // Sorting by capital_pinyin puts rows with the same letter in one run, and the
            // LinkedHashMap keeps the groups in that sorted order.
            cursor = contentResolver.query(CacheProvider.CacheUri.COMMUNITY, PROJECTION, selectString, null, KEY_CAPITAL_PINYIN);
            if (null != cursor) {
                List<CommunityModel> list = null;
                CommunityModel model;
                String capitalPinyin = "";
                while (cursor.moveToNext()) {
                    model = build(cursor);
                    // The map is only consulted when the letter changes (compared ignoring case);
                    // inside a run, list keeps pointing at the current group. Trace for rows A, A,
                    // B: first A differs from "", map.get gives null, a new list is made and
                    // capitalPinyin becomes "A"; second A matches and reuses it; B differs, gets
                    // null and starts a new group. A row whose letter differs only in case joins
                    // the current group.
                    if(!capitalPinyin.equalsIgnoreCase(model.getCapitalPinyin())){
                        list = map.get(model.getCapitalPinyin());
                    }
                    if (list == null) {
                        list = new ArrayList<CommunityModel>();
                        map.put(model.getCapitalPinyin(), list);
                        capitalPinyin = model.getCapitalPinyin();
                    }
                    // Clearing the flags only changes the returned models, not the cached rows.
                    if(!includeFlags){
                        model.setSiteFlag((byte)0);
                        model.setApartmentFlag((byte)0);
                    }
                    list.add(model);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return map;
    }

    /**
     * 按名称搜索小区，结果按拼音排序
     */
    public static List<CommunityModel> getCommunitiesOrderByCapitalPinyin(Context context, String filter) {
        List<CommunityModel> models = new ArrayList<>();
        for (List<CommunityModel> group : getCommunitiesOrderByCapitalPinyin(context, true, filter).values()) {
            models.addAll(group);
        }
        return models;
    }

    public static LinkedHashMap<String, List<CommunityModel>> getUserRelatedCommunity(Context context, String filter) {
        LinkedHashMap<String, List<CommunityModel>> map = new LinkedHashMap<>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;

        // The selection always requires the site flag or the apartment flag to equal the TRUE
        // code. With filter "x" it becomes name LIKE '%x%' AND (site_flag = T OR apartment_flag =
        // T); the parentheses stop the OR from escaping the AND. Without a filter only the OR part
        // is used, with no parentheses.
        String selectString = "";
        StringBuffer buffer = new StringBuffer("%");
        for (char c : filter.toCharArray()) {
            if (String.valueOf(c).equals("'")) {
                buffer.append("''");
            } else {
                buffer.append(c);
            }
            buffer.append("%");
        }

        if (!Utils.isNullString(filter)) {

            selectString = KEY_NAME + " LIKE " + "'" + buffer + "'";
        }

        selectString += (Utils.isNullString(selectString) ? "" : " AND (") + KEY_SITE_FLAG + " = " + TrueOrFalseFlag.TRUE.getCode() + " OR " + KEY_APARTMENT_FLAG + " = " + TrueOrFalseFlag.TRUE.getCode() + (Utils.isNullString(selectString) ? "" : ")");
        try {
            // Site-flagged rows come first, then apartment-flagged, then pinyin, so one letter can
            // appear in separate runs. When a later run starts, map.get finds the existing group
            // and appends to it, so each key keeps the position of its first appearance.
            cursor = contentResolver.query(CacheProvider.CacheUri.COMMUNITY, PROJECTION, selectString, null, "site_flag DESC, apartment_flag DESC, capital_pinyin");
            if (null != cursor) {
                List<CommunityModel> list = null;
                CommunityModel model;
                String capitalPinyin = "";
                while (cursor.moveToNext()) {
                    model = build(cursor);
                    if(!capitalPinyin.equalsIgnoreCase(model.getCapitalPinyin())){
                        list = map.get(model.getCapitalPinyin());
                    }
                    if (list == null) {
                        list = new ArrayList<CommunityModel>();
                        map.put(model.getCapitalPinyin(), list);
                        capitalPinyin = model.getCapitalPinyin();
                    }

                    list.add(model);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return map;
    }

    /**
     * 根据小区ID获取小区对象
     * @param context
     * @param id
     * @return
     */
    public static CommunityModel getCommunityModelById(Context context, Long id){
        // Returns null when context or id is null or when no row has that id; otherwise only the
        // first matching row is built.
        CommunityModel model = null;
        if(null != context && null != id){
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = null;

            String selectString = KEY_ID + " = " + id;

            try {
                cursor = contentResolver.query(CacheProvider.CacheUri.COMMUNITY, PROJECTION, selectString, null, null);
                if (null != cursor && cursor.moveToFirst()) {
                    model = build(cursor);
                }
            } finally {
                Utils.close(cursor);
            }
        }
        return model;
    }

    /**
     * 取出当前用户拥有的所有的所有小区
     * @param context
     * @return
     */
    public static List<CommunityModel> getAllOrderByPinyin(Context context) {
        // Returns every cached row as a flat list sorted by capital_pinyin, with no grouping or
        // flag clearing.
        List<CommunityModel> models = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheProvider.CacheUri.COMMUNITY, PROJECTION, null, null, KEY_CAPITAL_PINYIN);
            if (null != cursor) {
                CommunityModel model;
                while (cursor.moveToNext()) {
                    model = build(cursor);
                    models.add(model);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return models;
    }

}
