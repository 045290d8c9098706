/*
 * Maps a conversation identifier string to its hot-line conversation id and server flag in a
 * provider table. update queries by identifier, then updates the matching rows or inserts one.
 * getSessionIdentifier builds a model from the first match, and delete removes every row with that
 * identifier. The identifier is embedded in each selection as a quoted literal with single quotes
 * doubled, for example it's becoming 'it''s'.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.conversation.SessionIdentifier;
import com.taltevo.android.utils.Utils;

public class SessionIdentifierCache {

    public static final String TABLE_NAME = "table_session_identifier_cache";
    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_IDENTIFIER = "identifier";
    public static final String KEY_HOT_LINE_CONVERSATION_ID = "hot_line_conversation_id";
    public static final String KEY_HOT_LINE_IS_SERVER = "hot_line_is_server";

    public static final String CREATE_TABLE = "create table if not exists " + TABLE_NAME + " (" +
            KEY_MAIN_ID + " integer primary key autoincrement, " +
            KEY_IDENTIFIER + " text, " +
            KEY_HOT_LINE_CONVERSATION_ID + " text, " +
            KEY_HOT_LINE_IS_SERVER + " int, " +
            "login_account bigint, " +
            "table_version integer); ";
    public static final String[] PROJECTION = {
            KEY_MAIN_ID,
            KEY_IDENTIFIER,
            KEY_HOT_LINE_CONVERSATION_ID,
            KEY_HOT_LINE_IS_SERVER,
    };


    /**
     * Indexes follow PROJECTION's order and are used by build to read columns by position.
     */
    public static final int _MAIN_ID = 0;
    public static final int INDEX_IDENTIFIER = 1;
    public static final int INDEX_HOT_LINE_CONVERSATION_ID = 2;
    public static final int INDEX_HOT_LINE_IS_SERVER = 3;


    /**
     * Reads the current row; any non-zero is-server value maps to true and 0 to false. A null
     * cursor returns null.
     */
    public static SessionIdentifier build(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        SessionIdentifier sessionIdentifier = new SessionIdentifier();
        sessionIdentifier.setIdentifier(cursor.getString(INDEX_IDENTIFIER));
        sessionIdentifier.setHotLineConversationId(cursor.getString(INDEX_HOT_LINE_CONVERSATION_ID));
        sessionIdentifier.setHotLineServer(cursor.getInt(INDEX_HOT_LINE_IS_SERVER) == 0 ? false : true);
        return sessionIdentifier;
    }

    /**
     * A null context makes this a no-op. String.valueOf turns a null identifier into the text
     * null, so the delete then targets rows whose identifier is that text.
     */
    public synchronized static void delete(Context context, String identifier) {
        if (context == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(KEY_IDENTIFIER).append(" = ").append("'").append(String.valueOf(identifier).replace("'", "''")).append("'");
        final ContentResolver cr = context.getContentResolver();
        cr.delete(CacheProvider.CacheUri.SESSION_IDENTIFIER_CACHE, sb.toString(), null);
    }

    /**
     * Returns null without querying for a null identifier, and null when no row matches.
     */
    public synchronized static SessionIdentifier getSessionIdentifier(Context context, String identifier) {
        if (identifier == null) {
            return null;
        }

        SessionIdentifier sessionIdentifier = null;
        final ContentResolver cr = context.getContentResolver();
        StringBuilder sb = new StringBuilder();
        sb.append(KEY_IDENTIFIER).append(" = ").append("'").append(identifier.replace("'", "''")).append("'");
        Cursor cursor = null;
        try{
            cursor = cr.query(CacheProvider.CacheUri.SESSION_IDENTIFIER_CACHE, PROJECTION, sb.toString(), null, null);
            if (null != cursor && cursor.moveToNext()) {
                sessionIdentifier = build(cursor);
            }
        }finally {
            Utils.close(cursor);
        }

        return sessionIdentifier;
    }

    /**
     * A null model gives empty ContentValues; the boolean is stored as 1 or 0, the values build
     * decodes.
     */
    public static ContentValues toContentValues(SessionIdentifier sessionIdentifier) {
        ContentValues values = new ContentValues();
        if (sessionIdentifier != null) {
            values.put(KEY_IDENTIFIER, sessionIdentifier.getIdentifier());
            values.put(KEY_HOT_LINE_CONVERSATION_ID, sessionIdentifier.getHotLineConversationId());
            values.put(KEY_HOT_LINE_IS_SERVER, sessionIdentifier.isHotLineServer() ? 1 : 0);
        }
        return values;
    }

    /**
     * Does nothing for a null context or model. The same selection serves the lookup and the
     * update, so every row with this identifier is overwritten; an insert happens only when
     * moveToFirst finds no row.
     */
    public synchronized static void update(Context context, SessionIdentifier sessionIdentifier) {
        if (context == null || sessionIdentifier == null) {
            return;
        }

        final ContentResolver cr = context.getContentResolver();
        final StringBuilder sb = new StringBuilder();
        sb.append(KEY_IDENTIFIER).append(" = ").append("'").append(String.valueOf(sessionIdentifier.getIdentifier()).replace("'", "''")).append("'");
        final String selection = sb.toString();
        Cursor cursor = null;
        try{
            cursor = cr.query(CacheProvider.CacheUri.SESSION_IDENTIFIER_CACHE, PROJECTION, selection, null, null);
            if (null != cursor && cursor.moveToFirst()) {
                cr.update(CacheProvider.CacheUri.SESSION_IDENTIFIER_CACHE, toContentValues(sessionIdentifier), selection, null);
            } else {
                cr.insert(CacheProvider.CacheUri.SESSION_IDENTIFIER_CACHE, toContentValues(sessionIdentifier));
            }
        }finally {
            Utils.close(cursor);
        }
    }

}
