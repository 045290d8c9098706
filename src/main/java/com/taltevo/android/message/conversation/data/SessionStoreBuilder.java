/*
 * Converts rows of the session store table to SessionStore objects and back. build reads by
 * position according to PROJECTION, and toContentValues writes the two data columns by name.
 */
package com.taltevo.android.message.conversation.data;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Rows of table_session_store.
 */
public class SessionStoreBuilder {
    /**
     * Index 0 is _id and is skipped by build, which reads index 1 as the identifier and index 2 as
     * the JSON.
     */
    public static final String[] PROJECTION = {"_id", "session_identifier", "json"};

    public static SessionStore build(Cursor cursor) {
        SessionStore store = new SessionStore();
        store.sessionIdentifier = cursor.getString(1);
        store.json = cursor.getString(2);
        return store;
    }

    public static ContentValues toContentValues(SessionStore store) {
        ContentValues values = new ContentValues();
        // _id is not written, so the database assigns it on insert.
        values.put("session_identifier", store.sessionIdentifier);
        values.put("json", store.json);
        return values;
    }
}
