/*
 * Converts assist info rows between Cursor and AssistInfo. build reads columns 3 to 6 by position,
 * so the cursor must come from a query using PROJECTION in this order. Columns 0 to 2 are neither
 * read nor written, and toContentValues writes only the four tag fields.
 */
package com.taltevo.android.message.conversation.data;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Rows of table_assist_info; tag_value is column 6 of the projection.
 */
public class AssistInfoBuilder {
    public static final String[] PROJECTION = {"_id", "login_account", "table_version", "short_key", "session_identifier", "tag_key", "tag_value"};

    public static AssistInfo build(Cursor cursor) {
        AssistInfo info = new AssistInfo();
        info.shortKey = cursor.getString(3);
        info.sessionIdentifier = cursor.getString(4);
        info.tagKey = cursor.getString(5);
        info.tagValue = cursor.getString(6);
        return info;
    }

    public static ContentValues toContentValues(AssistInfo info) {
        ContentValues values = new ContentValues();
        values.put("short_key", info.shortKey);
        values.put("session_identifier", info.sessionIdentifier);
        values.put("tag_key", info.tagKey);
        values.put("tag_value", info.tagValue);
        return values;
    }
}
