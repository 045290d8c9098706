/*
 * Caches a user's authenticated communities in a content-provider table, one row per community
 * under an api key, with each row holding the CommunityDoc as JSON plus its name for searching.
 * updateAll replaces an account's rows, and get and searchCommunity read them back through
 * generate. getCommunitiesOrderByCapitalPinyin builds on searchCommunity and groups the results
 * under index letters from getPinYinIndexName. Every read and write goes through
 * CacheProvider.CacheUri.AUTH_COMMUNITY_CACHE with the same api_key selection.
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
import com.taltevo.rest.community.CommunityDoc;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class AuthCommunityCache {
    private static final String TAG = AuthCommunityCache.class.getSimpleName();
    public static final String TABLE_NAME = "table_auth_community";
    public static final String KEY_MAIN_ID = "_id"; // sql 主键 自增量
    public static final String KEY_API_KEY = "api_key"; // api_key
    public static final String KEY_JSON = "json";  // json
    public static final String KEY_KEYWORD = "keyword";    // 关键字
    public static final String KEY_COMMUNITY_NAME = "communityName"; // 小区名称

    /**
     * Column order here fixes the cursor positions below: _API_KEY is 1 and _JSON is 2, so any
     * query whose rows feed generate must use this projection.
     */
    public static final String[] PROJECTION = new String[]{
            KEY_MAIN_ID,
            KEY_API_KEY,
            KEY_JSON,
            KEY_KEYWORD,
            KEY_COMMUNITY_NAME,
    };

    private static final int _API_KEY = 1;
    private static final int _JSON = 2;

    /**
     * The login_account and table_version columns are created here, but this class never reads or
     * writes them.
     */
    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME
            + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_JSON + " text, "
            + KEY_KEYWORD + " text, "
            + KEY_COMMUNITY_NAME + " text, "
            + "login_account" + " bigint, "
            + "table_version" + " integer);";

    /**
     * Reads the JSON column as bytes, decodes them with the platform default charset and trims the
     * text before Gson parses it. A null JSON column or malformed JSON yields the empty
     * CommunityDoc created up front instead of an exception.
     */
    public static CommunityDoc generate(Cursor cursor){
        Gson gson = GsonHelper.newGson();
        CommunityDoc item = new CommunityDoc();
        try{
            if (cursor.getBlob(_JSON) != null) {
                item = gson.fromJson(new String(cursor.getBlob(_JSON)).trim(), new TypeToken<CommunityDoc>(){}.getType());
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * 更新认证小区并体现在数据库中（所有的数据）
     */
    public static synchronized void updateAll(Context context, String apiKey, List<CommunityDoc> items) {
        ContentResolver cr = context.getContentResolver();
        String keySelection = KEY_API_KEY + " = ?";
        // Deleting every row for the key before inserting makes this a full replacement, so an
        // empty list leaves the account with no cached communities. The class lock keeps two
        // callers in this process from interleaving their delete and insert.
        cr.delete(CacheProvider.CacheUri.AUTH_COMMUNITY_CACHE, keySelection, new String[]{String.valueOf(apiKey)});

        ContentValues[] values = new ContentValues[items.size()];
        for (int i = 0; i < items.size(); i += 1) {
            values[i] = deConstruct(apiKey, items.get(i));
        }

        cr.bulkInsert(CacheProvider.CacheUri.AUTH_COMMUNITY_CACHE, values);
    }

    /**
     * The name is written twice: keyword is the column searchCommunity matches with LIKE, and
     * communityName keeps the display name.
     */
    public static ContentValues deConstruct (String apiKey, CommunityDoc item){
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_JSON,GsonHelper.toJson(item));
        values.put(KEY_KEYWORD, item.getName());
        values.put(KEY_COMMUNITY_NAME, item.getName());
        return values;
    }

    public static List<CommunityDoc> get(Context context, String apiKey) {
        ContentResolver cr = context.getContentResolver();

        String keySelection = KEY_API_KEY + " = ?";
        Cursor cursor  = null;
        List<CommunityDoc> items = new ArrayList<>();
        try {
            cursor = cr.query(CacheProvider.CacheUri.AUTH_COMMUNITY_CACHE, PROJECTION, keySelection, new String[]{String.valueOf(apiKey)}, null);
            // Every matching row is read, so all stored communities for the key are returned.
            while (cursor != null && cursor.moveToNext()) {
                items.add(generate(cursor));
            }
        }finally {
            Utils.close(cursor);
        }
        return items;
    }

    public static List<CommunityDoc> searchCommunity(Context context, String apiKey, String keyword) {
        ContentResolver cr = context.getContentResolver();
        List<CommunityDoc> items = new ArrayList<CommunityDoc>();
        String keySelection = KEY_API_KEY + " = ?";
        String[] selectionArgs = new String[]{String.valueOf(apiKey)};
        // With a non-empty keyword the filter narrows to rows whose keyword contains it anywhere;
        // for example, keyword "park" binds "%park%". Otherwise every row for the key is returned.
        // The keyword is bound as an argument, so % or _ inside it still act as LIKE wildcards.
        if (!Utils.isNullString(keyword)) {
            keySelection += " AND " + KEY_KEYWORD + " LIKE ?";
            selectionArgs = new String[]{String.valueOf(apiKey), "%" + keyword + "%"};
        }

        Log.d("aaa", keySelection);
        Cursor cursor = null;
        try {
            cursor = cr.query(CacheProvider.CacheUri.AUTH_COMMUNITY_CACHE, PROJECTION, keySelection, selectionArgs, null);
            if (cursor == null)
                return items;
            CommunityDoc item = null;
            while (cursor.moveToNext()) {
                item = generate(cursor);
                if (item == null)
                    continue;
                items.add(item);
            }
        }finally {
            Utils.close(cursor);
        }
        return items;
    }


    /**
     * 按拼音首字母分组的小区，字母按顺序排列，"#" 组放最后
     */
    public static LinkedHashMap<String, List<CommunityDoc>> getCommunitiesOrderByCapitalPinyin(Context context, String apiKey, String keyword) {
        List<CommunityDoc> items = searchCommunity(context, apiKey, keyword);
        // Sorts by capital pinyin, ignoring case, and treats null as an empty string so those
        // items sort first.
        Collections.sort(items, new Comparator<CommunityDoc>() {
            @Override
            public int compare(CommunityDoc o1, CommunityDoc o2) {
                String p1 = o1.getCapitalPinyin() == null ? "" : o1.getCapitalPinyin();
                String p2 = o2.getCapitalPinyin() == null ? "" : o2.getCapitalPinyin();
                return p1.compareToIgnoreCase(p2);
            }
        });
        // A LinkedHashMap keeps groups in the order their first item appears in the sorted list,
        // so letter groups come out alphabetically. Example: pinyins "b", null, "A" and "3" sort
        // to null, "3", "A", "b", which group as #, A, B before the move below.
        LinkedHashMap<String, List<CommunityDoc>> map = new LinkedHashMap<>();
        for (CommunityDoc item : items) {
            String index = getPinYinIndexName(item.getCapitalPinyin());
            List<CommunityDoc> list = map.get(index);
            if (list == null) {
                list = new ArrayList<>();
                map.put(index, list);
            }
            list.add(item);
        }
        // Removing "#" and putting it back appends it, so it ends up last in the map's order; the
        // example above ends as A, B, #.
        List<CommunityDoc> others = map.remove("#");
        if (others != null) {
            map.put("#", others);
        }
        return map;
    }

    /**
     * 拼音的索引字母：首字母大写，不是字母时为 "#"
     */
    public static String getPinYinIndexName(String pinyin) {
        // Whitespace is trimmed before the test, so "  beijing" indexes as "B", while "", "   "
        // and null all give "#".
        if (pinyin == null || pinyin.trim().length() == 0) {
            return "#";
        }
        // Only ASCII A to Z count as letters after upper-casing, so "1a" or a non-Latin first
        // character gives "#".
        char c = Character.toUpperCase(pinyin.trim().charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
