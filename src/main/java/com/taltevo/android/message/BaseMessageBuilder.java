/*
 * Defines the SQLite table for stored messages and converts between its rows and BaseMessage
 * objects. build() reads a Cursor by fixed column positions, which only line up when the query
 * used PROJECTION. toContentValues() produces the insert or update values for all columns except
 * _id.
 */
package com.taltevo.android.message;

import android.content.ContentValues;
import android.database.Cursor;

public class BaseMessageBuilder {

    public static final String TABLE_NAME = "table_base_message";

    public static final String KEY_ID = "_id";
    public static final String KEY_LOGIN_ACCOUNT= "login_account";      // 用户登入的账号id
    public static final String KEY_TABLE_VERSION = "table_version";     // 表的版本号
    public static final String KEY_APP_ID = "app_id";                   // 返回消息的应用id
    public static final String KEY_STORE_SEQUENCE = "store_sequence";   // 服务器数据唯一递增编号
    public static final String KEY_JSON = "json";                       // 消息推送的json数据


    /**
     * Uses "if not exists", so running it on every database open is harmless once the table
     * already exists.
     */
    public static final String SQL_CREATE_TABLE
            = "create table if not exists " + TABLE_NAME + " ( "
            + KEY_ID+ " integer primary key autoincrement, "
            + KEY_LOGIN_ACCOUNT + " bigint, "
            + KEY_TABLE_VERSION + " integer, "
            + KEY_APP_ID + " bigint, "
            + KEY_STORE_SEQUENCE + " bigint, "
            + KEY_JSON + " text "
            + ");";

    /**
     * These positions mirror the order of PROJECTION, e.g. INDEX_JSON = 5 is the sixth entry,
     * KEY_JSON; reordering either one without the other makes build() read the wrong columns.
     */
    private static final int INDEX_ID = 0;
    private static final int INDEX_LOGIN_ACCOUNT = 1;
    private static final int INDEX_TABLE_VERSION = 2;
    private static final int INDEX_APP_ID = 3;
    private static final int INDEX_STORE_SEQUENCE = 4;
    private static final int INDEX_JSON = 5;

    public static final String[] PROJECTION = {
            KEY_ID,
            KEY_LOGIN_ACCOUNT,
            KEY_TABLE_VERSION,
            KEY_APP_ID,
            KEY_STORE_SEQUENCE,
            KEY_JSON
    };

    /**
     * Expects a cursor queried with PROJECTION and already moved onto a row; it reads the columns
     * by index, not by name.
     */
    public static BaseMessage build(Cursor cursor) {
        BaseMessage baseMessage = new BaseMessage();
        baseMessage._id = cursor.getInt(INDEX_ID);
        baseMessage.loginAccount = cursor.getLong(INDEX_LOGIN_ACCOUNT);
        baseMessage.tableVersion = cursor.getInt(INDEX_TABLE_VERSION);
        baseMessage.appId = cursor.getLong(INDEX_APP_ID);
        baseMessage.storeSequence = cursor.getLong(INDEX_STORE_SEQUENCE);
        baseMessage.json = cursor.getString(INDEX_JSON);
        return baseMessage;
    }

    public static ContentValues toContentValues(BaseMessage baseMessage) {
        // _id is left out so that an insert lets the autoincrement primary key assign it.
        ContentValues values = new ContentValues();
        values.put(KEY_LOGIN_ACCOUNT, baseMessage.loginAccount);
        values.put(KEY_TABLE_VERSION, baseMessage.tableVersion);
        values.put(KEY_APP_ID, baseMessage.appId);
        values.put(KEY_STORE_SEQUENCE, baseMessage.storeSequence);
        values.put(KEY_JSON, baseMessage.json);
        return values;
    }
}
