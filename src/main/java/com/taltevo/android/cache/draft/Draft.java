/*
 * Stores text drafts in the draft table behind a content provider. Each row is keyed by the hash
 * codes of a main key and a sub key, and the key strings are kept in text columns. save replaces
 * one draft by deleting the matching row and then inserting only non-empty content. saveMap
 * replaces every draft under a main key at once. get, getMap and hasDraft read back one draft, all
 * drafts keyed by integer sub key, or whether any draft exists.
 */
package com.taltevo.android.cache.draft;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;

public class Draft {
	private static final Uri URL_DRAFT = CacheProvider.CacheUri.CONTENT_DRAFT;
	
	/**
	 * Index 0 is the sub-key column and index 1 is the content column; get and getMap read by
	 * these positions.
	 */
	private static final String[] QUERY_PROJECTION = new String[]{
		DataDraft.KEY_SUB_KEY,//0
		DataDraft.KEY_CONTENT,//1
	};
	private static final String[] QUERY_COUNT_PROJECTION = new String[]{
		"count(*)",//0
	};

	public static void save(Context context, String mainKey, String subKey, String content){
		// A null sub key is stored and matched as an empty string, the same way get treats it.
		if (subKey == null) {
			subKey = "";
		}
		// Deleting first means that null or empty content simply removes the existing draft for
		// this key pair.
		del(context, mainKey, subKey);
		if (!TextUtils.isEmpty(content)) {
			ContentValues cv = new ContentValues();
			cv.put(DataDraft.KEY_MAIN_KEY, mainKey.hashCode());
			cv.put(DataDraft.KEY_SUB_KEY, subKey.hashCode());
			cv.put(DataDraft.KEY_MAIN_KEY_TEXT, mainKey);
			cv.put(DataDraft.KEY_SUB_KEY_TEXT, subKey);
			cv.put(DataDraft.KEY_CONTENT, content);
			context.getContentResolver().insert(URL_DRAFT, cv);
		}
	}

	/**
	 * Shared by del and get, with both arguments being int hash codes passed as decimal strings.
	 */
	private static final String SELECTION = DataDraft.KEY_MAIN_KEY + "=? AND " + DataDraft.KEY_SUB_KEY + "=?";
	public static void del(Context context, String mainKey, String subKey){
		context.getContentResolver().delete(URL_DRAFT,
				SELECTION, 
				new String[]{String.valueOf(mainKey.hashCode()), String.valueOf(subKey.hashCode())});
	}

	public static void del(Context context, String mainKey){
		// The hash is an int, so it can be placed in the selection without quoting.
		context.getContentResolver().delete(URL_DRAFT, DataDraft.KEY_MAIN_KEY + "=" + mainKey.hashCode(), null);
	}

	public static boolean hasDraft(Context context, String mainKey) {
		boolean haDraft = false;
		Cursor cursor = context.getContentResolver().query(URL_DRAFT, 
				QUERY_COUNT_PROJECTION, 
				DataDraft.KEY_MAIN_KEY + "=" + mainKey.hashCode(), 
				null, 
				null);
		// The count(*) query returns one row, and a value above zero means at least one draft
		// exists under this main key.
		if (cursor != null && cursor.moveToFirst()) {
			haDraft = cursor.getInt(0) > 0;
		}
		Utils.close(cursor);
		return haDraft;
	}

	public static String get(Context context, String mainKey, String subKey) {
		String content = null;
		if (subKey == null) {
			subKey = "";
		}
		
		Cursor cursor = context.getContentResolver().query(URL_DRAFT, 
				QUERY_PROJECTION, 
				SELECTION, 
				new String[]{String.valueOf(mainKey.hashCode()), String.valueOf(subKey.hashCode())},
				null);
		if (cursor != null && cursor.moveToFirst()) {
			// If several rows match, only the first one's content is returned.
			content = cursor.getString(1);
		}
		Utils.close(cursor);
		return content;
	}


	public static SparseArray<String> getMap(Context context, String mainKey) {
		SparseArray<String> result = new SparseArray<String>();
		
		Cursor cursor = context.getContentResolver().query(URL_DRAFT, 
				QUERY_PROJECTION, 
				DataDraft.KEY_MAIN_KEY + "=" + mainKey.hashCode(),				
				null, 
				null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// The stored sub-key value becomes the SparseArray key, and a repeated key keeps
				// the row read last.
				result.put(cursor.getInt(0), cursor.getString(1));
			}
		}
		Utils.close(cursor);
		return result;
	}

	public static void saveMap(Context context, String mainKey, SparseArray<String> editMap) {
		// Existing drafts are removed before the map is checked, so a null or empty map clears
		// every draft under mainKey.
		del(context, mainKey);
		if (editMap == null || editMap.size() == 0) {
			return;
		}
		
		ContentValues[] cvArr = new ContentValues[editMap.size()];
		for (int i = 0, size = editMap.size(); i < size; i++) {
			// Entries with empty text are skipped rather than stored.
			if (!TextUtils.isEmpty(editMap.valueAt(i))) {
				ContentValues cv = new ContentValues();
				cv.put(DataDraft.KEY_MAIN_KEY, mainKey.hashCode());
				cv.put(DataDraft.KEY_MAIN_KEY_TEXT, mainKey);
				
				// The SparseArray key is written directly as the sub-key value, which is what
				// getMap returns as keys.
				cv.put(DataDraft.KEY_SUB_KEY, editMap.keyAt(i));
				cv.put(DataDraft.KEY_CONTENT, editMap.valueAt(i));
				cvArr[i] = cv;
			}
		}
		context.getContentResolver().bulkInsert(URL_DRAFT, cvArr);
	}
}
