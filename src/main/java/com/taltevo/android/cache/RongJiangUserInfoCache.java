/*
 * Keeps a list of user authorization entries, each with a user name, auth type and project fields,
 * in a provider table with no per-entry key. deleteOldThenInsertNew turns a non-empty DTO list
 * into ContentValues and hands them all to one provider "function_cache" call with no selection.
 * For a null or empty list, it deletes every row instead. getAll and getCount read the whole
 * table.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoModel;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangGetUserAuthInfoDTO;

import java.util.ArrayList;
import java.util.List;

public class RongJiangUserInfoCache {

    public static final String TAG = RongJiangUserInfoCache.class.getSimpleName();

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_AUTH_TYPE = "auth_type";
    public static final String KEY_PROJECT_ID = "project_id";
    public static final String KEY_PROJECT_NAME = "project_name";
    public static final String KEY_ALIAS_NAME = "project_alias_name";

    public static final String TABLE_NAME = "table_rongjiang_userinfo";
    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " (" +
            KEY_MAIN_ID + " integer primary key autoincrement, " +
            KEY_USER_NAME + " text, " +
            KEY_AUTH_TYPE + " text, " +
            KEY_PROJECT_ID + " bigint, " +
            KEY_PROJECT_NAME + " text, " +
            KEY_ALIAS_NAME + " text, " +
            "login_account bigint, " +
            "table_version integer);";
    /**
     * Column order here fixes the cursor indexes below: _id sits at 0, so the data columns start
     * at 1.
     */
    public static final String[] PROJECTION = {
            KEY_MAIN_ID,
            KEY_USER_NAME,
            KEY_AUTH_TYPE,
            KEY_PROJECT_ID,
            KEY_PROJECT_NAME,
            KEY_ALIAS_NAME
    };

    /**
     * Positions into PROJECTION; reordering PROJECTION without changing these makes build read the
     * wrong columns.
     */
    public static final int _USER_NAME = 1;
    public static final int _AUTH_TYPE = 2;
    public static final int _PROJECT_ID = 3;
    public static final int _PROJECT_NAME = 4;
    public static final int _ALIAS_NAME = 5;

    /**
     * Reads the cursor's current row by fixed index; the caller moves the cursor. A null cursor
     * yields an empty model rather than null. auth_type is read as an int and narrowed to a byte.
     */
    public static RongJiangUserInfoModel build(Cursor cursor) {
        RongJiangUserInfoModel userInfo = new RongJiangUserInfoModel();
        if (null != cursor) {
            userInfo.setUserName(cursor.getString(_USER_NAME));
            userInfo.setAuthType((byte) cursor.getInt(_AUTH_TYPE));
            userInfo.setProjectId(cursor.getLong(_PROJECT_ID));
            userInfo.setProjectName(cursor.getString(_PROJECT_NAME));
            userInfo.setProjectAliasName(cursor.getString(_ALIAS_NAME));
        }
        return userInfo;
    }

    /**
     * A null DTO gives empty ContentValues. A missing auth type is stored as the FALSE flag's
     * code, so build never reads a null there.
     */
    public static ContentValues deConstructor(DingzhiRongjiangGetUserAuthInfoDTO data) {
        ContentValues values = new ContentValues();
        if (data != null) {
            values.put(KEY_USER_NAME, data.getUserName());
            values.put(KEY_AUTH_TYPE, data.getAuthType() != null ? data.getAuthType() : TrueOrFalseFlag.FALSE.getCode());
            values.put(KEY_PROJECT_ID, data.getProjectId());
            values.put(KEY_PROJECT_NAME, data.getProjectName());
            values.put(KEY_ALIAS_NAME, data.getProjectAliasName());
        }
        return values;
    }

    /**
     * A null selection is packed with the rows, so the provider call is not narrowed to any subset
     * of rows.
     */
    public static void deleteOldThenInsertNew(Context context, List<DingzhiRongjiangGetUserAuthInfoDTO> dtoList) {

        ContentResolver contentResolver = context.getContentResolver();
        if (dtoList != null && dtoList.size() != 0) {
            ContentValues[] values = new ContentValues[dtoList.size()];
            for (int i = 0; i < dtoList.size(); i++) {
                values[i] = deConstructor(dtoList.get(i));
            }

            Bundle extras = CacheUtil.toBundle(CacheProvider.CacheUri.RONGJIANG_USERINFO_CACHE, null, null, values);
            contentResolver.call(CacheProvider.CacheUri.RONGJIANG_USERINFO_CACHE, "function_cache", null, extras);
        }else{
            // An empty or null list clears the whole table, since the selection is null.
            contentResolver.delete(CacheProvider.CacheUri.RONGJIANG_USERINFO_CACHE, null, null);

        }
    }

    /**
     * Returns every cached entry in cursor order; a null context or null cursor gives an empty
     * list.
     */
    public static List<RongJiangUserInfoModel> getAll(Context context) {
        List<RongJiangUserInfoModel> userInfoModels = new ArrayList<>();

        if (context == null) {
            return userInfoModels;
        }
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheProvider.CacheUri.RONGJIANG_USERINFO_CACHE, PROJECTION, null, null, null);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    userInfoModels.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }

        return userInfoModels;
    }

    /**
     * Counts rows by running the full query and reading the cursor's count; returns 0 for a null
     * context or a null cursor.
     */
    public static int getCount(Context context) {

        if (context == null) {
            return 0;
        }
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheProvider.CacheUri.RONGJIANG_USERINFO_CACHE, PROJECTION, null, null, null);
            if (cursor == null) {
                return 0;
            } else {
                return cursor.getCount();
            }
        } finally {
            Utils.close(cursor);
        }
    }
}
