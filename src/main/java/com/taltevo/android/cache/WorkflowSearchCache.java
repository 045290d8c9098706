/*
 * Keeps a list of workflow search words in a provider table, one word per row in a column named
 * "json". incrementUpdate appends one word, getAllItems reads them all back, and deleteAllItems
 * clears the table.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class WorkflowSearchCache {


    public static final String TABLE_NAME = "table_workflow_search";
    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_WORD = "json";

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME +
            " (" + KEY_MAIN_ID + " integer primary key autoincrement, " +
            KEY_WORD + " text, " +
            "login_account bigint, " + "table_version integer); ";


    public static final String[] PROJECTION = new String[]{
            KEY_MAIN_ID, KEY_WORD
    };

    /**
     * The indexes follow PROJECTION, so the word sits at index 1.
     */
    public static final int _MAIN_ID = 0;
    public static final int _WORD = _MAIN_ID + 1;

    /**
     * Returns null for a null cursor; otherwise it reads the word from the row the cursor is
     * already on.
     */
    public static String build(Cursor cursor) {
        String word = null;
        if (cursor == null) {
            return word;
        }
        word = cursor.getString(_WORD);

        return word;
    }

    /**
     * Builds values with only the word, leaving _id to autoincrement.
     */
    public static ContentValues deContruct(String word) {
        ContentValues values = new ContentValues();
        values.put(KEY_WORD, word);
        return values;
    }


    /**
     * Returns every stored word in the provider's default order, as a list that is empty rather
     * than null when none exist.
     */
    public static List<String> getAllItems(Context context) {
        ContentResolver resolver = context.getContentResolver();
        List<String> items = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.WORKFLOW_SEAERCH, PROJECTION,
                    null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    items.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return items;
    }

    /**
     * Deletes every row with no selection and returns the provider's deleted-row count, or 0 if no
     * resolver is available.
     */
    public static int deleteAllItems(Context context) {
        int result = 0;
        ContentResolver resolver = context.getContentResolver();
        if (resolver != null) {
            result = resolver.delete(CacheProvider.CacheUri.WORKFLOW_SEAERCH, null, null);
        }
        return result;
    }

    /**
     * Appends one row per call without checking for an existing match, so saving the same word
     * twice stores it twice.
     */
    public synchronized static void incrementUpdate(Context context, String word) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues[] valuesArray = {
                deContruct(word)
        };
        resolver.bulkInsert(CacheProvider.CacheUri.WORKFLOW_SEAERCH, valuesArray);
    }

}
