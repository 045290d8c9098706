/*
 * Stores one unsent message draft per conversation and user in a local table behind the
 * CacheProvider content URI. Each public entry point appends the current user's uid to the
 * caller's identifier before building its selection, so one conversation keeps a separate draft
 * for each account. update reads the existing row to choose between an update and an insert,
 * getEditTextCache reads the row back, and delete removes it. All three are synchronized on the
 * class.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.conversation.ConversationDraft;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.utils.Utils;

public class ConversationEditCache {

    public static final String TABLE_NAME = "table_conversation_edit_cache";
    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_IDENTIFIER = "identifier";
    public static final String KEY_EDIT_TEXT = "edit_text";
    public static final String KEY_EDIT_TEXT_TIME = "edit_text_time";

    /**
     * Positions in PROJECTION; build reads the text and time through them and ignores _id and
     * identifier.
     */
    public static final int _MAIN_ID = 0;
    public static final int _IDENTIFIER = 1;
    public static final int _EDIT_TEXT = 2;
    public static final int _EDIT_TEXT_TIME = 3;

    public static final String[] PROJECTION = new String[]{
            KEY_MAIN_ID,
            KEY_IDENTIFIER,
            KEY_EDIT_TEXT,
            KEY_EDIT_TEXT_TIME
    };

    /**
     * The table also declares login_account and table_version columns, which this class never
     * reads or writes.
     */
    public static final String CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_IDENTIFIER + " text, "
            + KEY_EDIT_TEXT + " text, "
            + KEY_EDIT_TEXT_TIME + " bigint, "
            + "login_account bigint, "
            + "table_version integer"
            + "); ";


    public static ConversationDraft build(Cursor cursor) {
        if (null == cursor) {
            return null;
        }
        ConversationDraft conversationDraft = new ConversationDraft();
        conversationDraft.setText(cursor.getString(_EDIT_TEXT));
        conversationDraft.setTime(cursor.getLong(_EDIT_TEXT_TIME));
        return conversationDraft;
    }

    /**
     * With a null draft only the identifier is written, so the row would carry no text or time.
     */
    public static ContentValues toContentValues(String identifier, ConversationDraft draft) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_IDENTIFIER, identifier);
        if (null != draft) {
            contentValues.put(KEY_EDIT_TEXT, draft.getText());
            contentValues.put(KEY_EDIT_TEXT_TIME, draft.getTime());
        }
        return contentValues;
    }


    public synchronized static void delete(Context context, String identifier) {
        if (context == null) {
            return;
        }
        // For example, identifier "conv" and uid 42 give "conv42"; callers pass the bare
        // identifier, because each method adds the uid itself.
        identifier += LocalPreferences.getUid(context);

        String selection = KEY_IDENTIFIER + " = '" + identifier + "'";
        context.getContentResolver().delete(CacheProvider.CacheUri.CONVERSATION_EDIT_TEXT_CACHE, selection, null);
    }

    public synchronized static void update(Context context, String identifier, String editText) {
        if (context == null) {
            return;
        }

        identifier += LocalPreferences.getUid(context);

        String selection = KEY_IDENTIFIER + " = '" + identifier + "'";
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheProvider.CacheUri.CONVERSATION_EDIT_TEXT_CACHE, PROJECTION, selection, null, null);
            // An existing row keeps its old time when the text is unchanged, gets the current time
            // when the text changes, and is cleared to null text and time 0 when editText is
            // empty.
            if (cursor != null && cursor.moveToFirst()) {
                ConversationDraft draft = build(cursor);
                if (TextUtils.isEmpty(editText)) {
                    draft.setText(null);
                    draft.setTime(0);
                } else if (!editText.equals(draft.getText())) {
                    draft.setText(editText);
                    draft.setTime(System.currentTimeMillis());
                }
                contentResolver.update(CacheProvider.CacheUri.CONVERSATION_EDIT_TEXT_CACHE, toContentValues(identifier, draft), selection, null);
            } else {
                ConversationDraft draft = new ConversationDraft();
                if (!TextUtils.isEmpty(editText)) {
                    draft.setText(editText);
                    draft.setTime(System.currentTimeMillis());
                }
                contentResolver.insert(CacheProvider.CacheUri.CONVERSATION_EDIT_TEXT_CACHE, toContentValues(identifier, draft));
            }
        } finally {
            Utils.close(cursor);
        }
    }

    /**
     * Returns null for a null identifier or when no row matches; unlike update and delete, it has
     * no null check on context.
     */
    public synchronized static ConversationDraft getEditTextCache(Context context, String identifier) {
        if (identifier == null) {
            return null;
        }

        identifier += LocalPreferences.getUid(context);

        ContentResolver contentResolver = context.getContentResolver();
        String selection = KEY_IDENTIFIER + " = '" + identifier + "'";
        Cursor cursor = null;
        try{
            cursor = contentResolver.query(CacheProvider.CacheUri.CONVERSATION_EDIT_TEXT_CACHE, PROJECTION, selection, null, null);
            if (null != cursor && cursor.moveToNext()) {
                return build(cursor);
            }
        }finally {
            Utils.close(cursor);
        }
        return null;
    }
}
