/*
 * Caches launch pad categories under a cache key in the provider's LAUNCHPAD_APP_CATEGORY_CACHE
 * table, one row per category, with the app list stored as JSON. update hands a key's rows to the
 * provider in a single call, or deletes that key's rows when the list is null or empty.
 * getAppCategories reads the rows back through build and drops categories whose app list is empty
 * or unreadable.
 */
package com.taltevo.android.cache;

import static com.taltevo.android.cache.provider.CacheProvider.CacheUri.LAUNCHPAD_APP_CATEGORY_CACHE;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;
import com.taltevo.rest.launchpadbase.AppDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class LaunchPadAppCategoryCache {
    public static final String TABLE_NAME = "table_launchpad_app_category";

    public static String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS table_launchpad_app_category(_id integer primary key autoincrement, cache_key text, name text, icon_url text, app_list text, login_account bigint, table_version integer); ";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_CACHE_KEY = "cache_key";
    public static final String KEY_NAME = "name";
    public static final String KEY_ICON_URL = "icon_url";
    public static final String KEY_APP_LIST = "app_list";

    public static final String[] PROJECTION = {KEY_MAIN_ID, KEY_CACHE_KEY, KEY_NAME, KEY_ICON_URL, KEY_APP_LIST};

    public static final int _MAIN_ID = 0;
    public static final int _CACHE_KEY = 1;
    public static final int _NAME = 2;
    public static final int _ICON_URL = 3;
    public static final int _APP_LIST = 4;

    /**
     * A null cursor yields an empty DTO, not null. If the app list JSON cannot be parsed, the
     * error is printed and the DTO has no app list, which getAppCategories then filters out.
     */
    public static LaunchPadCategoryDTO build(Cursor c){
        LaunchPadCategoryDTO dto = new LaunchPadCategoryDTO();
        if(c!=null){
            dto.setName(c.getString(_NAME));
            dto.setIconUrl(c.getString(_ICON_URL));
            try {
                dto.setAppDtos(GsonHelper.fromJson(c.getString(_APP_LIST), new TypeToken<List<AppDTO>>() {
                }.getType()));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return dto;
    }

    /**
     * A null category gives an empty ContentValues rather than null, so the array passed on by
     * update has no null slots.
     */
    public static ContentValues deConstruct(String cacheKey, LaunchPadCategoryDTO category){
        ContentValues cv = new ContentValues();
        if(category!=null){
            cv.put(KEY_CACHE_KEY, cacheKey);
            cv.put(KEY_NAME, category.getName());
            cv.put(KEY_ICON_URL, category.getIconUrl());
            cv.put(KEY_APP_LIST, GsonHelper.toJson(category.getAppDtos()));
        }
        return cv;
    }

    public static synchronized void update(Context context, String cacheKey, List<LaunchPadCategoryDTO> categories) {
        if(context!=null){
            ContentResolver resolver = context.getContentResolver();
            String where = KEY_CACHE_KEY + " = '" + cacheKey + "'";

            if(categories!=null && categories.size()!=0) {
                ContentValues contentValues[] = new ContentValues[categories.size()];

                int i = 0;
                for (LaunchPadCategoryDTO category : categories) {
                    contentValues[i++] = deConstruct(cacheKey, category);
                }

                // The key's where clause and all new rows go to the provider together, bundled by
                // CacheUtil.toBundle and sent through call with the method name "function_cache".
                // What happens to the old rows is decided by the provider.
                Bundle bundle = CacheUtil.toBundle(LAUNCHPAD_APP_CATEGORY_CACHE, where, null, contentValues);
                resolver.call(LAUNCHPAD_APP_CATEGORY_CACHE, "function_cache", null, bundle);
            }else{
                // A null or empty list clears every row stored under this cache key.
                resolver.delete(LAUNCHPAD_APP_CATEGORY_CACHE, where, null);
            }
        }
    }

    public static List<LaunchPadCategoryDTO> getAppCategories(Context context, String cacheKey){
        List<LaunchPadCategoryDTO> launchPadCategoryList = new ArrayList<>();
        // A null context returns an empty list without querying.
        if(context!=null) {
            ContentResolver resolver = context.getContentResolver();

            String where = KEY_CACHE_KEY+" = '"+cacheKey+"'";

            Cursor c = null;
            try{
                c = resolver.query(LAUNCHPAD_APP_CATEGORY_CACHE, PROJECTION, where, null, null);
                if(c!=null && c.moveToFirst()){
                    do{
                        LaunchPadCategoryDTO dto = build(c);
                        // CollectionUtils.isEmpty treats a null list as empty, so categories with
                        // no apps, including ones whose JSON failed to parse, are skipped.
                        if(dto!=null && !CollectionUtils.isEmpty(dto.getAppDtos())){
                            launchPadCategoryList.add(dto);
                        }
                    }while(c.moveToNext());
                }
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                if(c!=null){
                    c.close();
                }
            }


        }
        return launchPadCategoryList;
    }
}
