/*
 * Converts BaseMessage objects to and from rows of the base message table. The table definition,
 * the projection and the index constants share one column order. build copies each column of a
 * cursor row into the object's public fields, and toContentValues does the reverse for writing.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.database.Cursor;

import com.taltevo.android.sdk.message.core.BaseMessage;

public class BaseMessageBuilder {

    public static final String TABLE_NAME = "table_base_message";
    public static final String KEY_ID = "_id";
    public static final String KEY_LOGIN_ACCOUNT = "login_account";
    public static final String KEY_TABLE_VERSION = "table_version";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_STORE_SEQUENCE = "store_sequence";
    public static final String KEY_JSON = "json";

    /**
     * The indices match the column positions in PROJECTION and in the CREATE statement, so build
     * requires a cursor queried with PROJECTION.
     */
    public static final int INDEX_ID = 0;
    public static final int INDEX_LOGIN_ACCOUNT = 1;
    public static final int INDEX_TABLE_VERSION = 2;
    public static final int INDEX_APP_ID = 3;
    public static final int INDEX_STORE_SEQUENCE = 4;
    public static final int INDEX_JSON = 5;

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ( "
            // 自动增加ID
            + KEY_ID + " integer primary key autoincrement, "
            + KEY_LOGIN_ACCOUNT + " bigint, "
            + KEY_TABLE_VERSION + " integer, "
            + KEY_APP_ID + " bigint, "
            + KEY_STORE_SEQUENCE + " bigint, "
            + KEY_JSON + " text"
            + " );";

    public static final String[] PROJECTION = new String[] {
            KEY_ID,
            KEY_LOGIN_ACCOUNT,
            KEY_TABLE_VERSION,
            KEY_APP_ID,
            KEY_STORE_SEQUENCE,
            KEY_JSON
    };

    /**
     * Unlike toContentValues, this also copies _id, so a built object carries its row id; it reads
     * the current row and does not move the cursor.
     */
    public static BaseMessage build(Cursor cursor) {
        BaseMessage object = new BaseMessage();
        object._id = cursor.getInt(INDEX_ID);
        object.loginAccount = cursor.getLong(INDEX_LOGIN_ACCOUNT);
        object.tableVersion = cursor.getInt(INDEX_TABLE_VERSION);
        object.appId = cursor.getLong(INDEX_APP_ID);
        object.storeSequence = cursor.getLong(INDEX_STORE_SEQUENCE);
        object.json = cursor.getString(INDEX_JSON);
        return object;
    }

    /**
     * _id is left out so the autoincrement column assigns it on insert; object must be non-null.
     */
    public static ContentValues toContentValues(BaseMessage object) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_LOGIN_ACCOUNT, object.loginAccount);
        contentValues.put(KEY_TABLE_VERSION, object.tableVersion);
        contentValues.put(KEY_APP_ID, object.appId);
        contentValues.put(KEY_STORE_SEQUENCE, object.storeSequence);
        contentValues.put(KEY_JSON, object.json);
        return contentValues;
    }
}
