/*
 * Stores news items as flat rows keyed by api_key and tag, with one column per News field, behind
 * the CONTENT_NEWS_CACHE provider URI. toContentValues and build are the two ends of the row
 * mapping: every write path uses the first, and the second turns a cursor row queried with
 * PROJECTION back into a News. updateAll sends a whole list for one apiKey and tag through the
 * provider's "function_cache" call, incrementUpdate only bulk-inserts, updateItem rewrites every
 * row holding a token, and deleteItem removes those rows. updateAll and incrementUpdate are static
 * synchronized, so they serialize on the NewsCache class lock within one process; the other
 * methods do not take it.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.provider.BaseColumns;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.newsfeed.News;

import java.sql.Timestamp;
import java.util.List;

public class NewsCache {
	private static final String TAG = NewsCache.class.getSimpleName();

	public static final String TABLE_NAME = "table_news_cache";
	public static final String KEY_MAIN_ID = BaseColumns._ID;
	public static final String KEY_API_KEY = "api_key";
	public static final String KEY_TAG = "tag";
	public static final String KEY_TOKEN = "token";
	public static final String KEY_TITLE = "title";
	public static final String KEY_RELEASE_TIME = "release_time";
	public static final String KEY_AUTHOR = "author";
	public static final String KEY_SOURCEDESC = "source";
	public static final String KEY_COVER_URL = "cover_url";
	public static final String KEY_CONTENT_ABSTRACT = "content_abstract";
	public static final String KEY_LIKE_COUNT = "like_count";
	public static final String KEY_CHILD_COUNT = "child_count";
	public static final String KEY_TOP_FLAG = "top_flag";
	public static final String KEY_LIKE_FLAG = "like_flag";
	public static final String KEY_SOURCE_URL = "source_url";
	public static final String KEY_CONTENT_URL = "content_url";
	public static final String KEY_CONTENT = "content";
	public static final String KEY_VIEW_COUNT = "view_count";
	public static final String KEY_COMMENT_FLAG = "comment_flag";

	public final static String[] PROJECTION = new String[]{KEY_MAIN_ID, KEY_API_KEY, KEY_TAG, KEY_TOKEN, KEY_TITLE, KEY_RELEASE_TIME,
			KEY_AUTHOR, KEY_SOURCEDESC, KEY_COVER_URL, KEY_CONTENT_ABSTRACT, KEY_LIKE_COUNT, KEY_CHILD_COUNT, KEY_TOP_FLAG, KEY_LIKE_FLAG,
			KEY_SOURCE_URL, KEY_CONTENT_URL, KEY_CONTENT, KEY_VIEW_COUNT, KEY_COMMENT_FLAG};
	/**
	 * Positions within PROJECTION. build reads columns by these positions, so any reorder of
	 * PROJECTION must be mirrored here.
	 */
	private static final int _MAIN_ID = 0;
	private static final int _API_KEY = 1;
	private static final int _TAG = 2;
	private static final int _TOKEN = 3;
	private static final int _TITLE = 4;
	private static final int _RELEASE_TIME = 5;
	private static final int _AUTHOR = 6;
	private static final int _SOURCEDESC = 7;
	private static final int _COVER_URL = 8;
	private static final int _CONTENT_ABSTRACT = 9;
	private static final int _LIKE_COUNT = 10;
	private static final int _CHILD_COUNT = 11;
	private static final int _TOP_FLAG = 12;
	private static final int _LIKE_FLAG = 13;
	private static final int _SOURCE_URL = 14;
	private static final int _CONTENT_URL = 15;
	private static final int _CONTENT = 16;
	private static final int _VIEW_COUNT = 17;
	private static final int _COMMENT_FLAG = 18;

	public static final String CREATE_TABLE = "create table if not exists "
			+ TABLE_NAME + " ("+
			KEY_MAIN_ID +" integer primary key autoincrement, "
			+ KEY_API_KEY+" text, "
			+ KEY_TAG+" text, "
			+ KEY_TOKEN+" text, "
			+ KEY_TITLE+" text, "
			+ KEY_RELEASE_TIME+" text, "
			+ KEY_AUTHOR+" text, "
			+ KEY_SOURCEDESC+" text, "
			+ KEY_COVER_URL+" text, "
			+ KEY_CONTENT_ABSTRACT+" text, "
			+ KEY_LIKE_COUNT+" integer, "
			+ KEY_CHILD_COUNT+" integer, "
			+ KEY_TOP_FLAG+" integer, "
			+ KEY_LIKE_FLAG+" integer, "
			+ KEY_SOURCE_URL+" text, "
			+ KEY_CONTENT_URL+" text, "
			+ KEY_CONTENT+" text, "
			+ KEY_VIEW_COUNT+" integer, "
			+ KEY_COMMENT_FLAG+" integer, "
			+ "login_account bigint, "
			+ "table_version integer); ";

	public static News build(Cursor cursor) {
		News dto = null;

		if(cursor==null)
			return dto;

		dto = new News();
		dto.newsToken = cursor.getString(_TOKEN);
		dto.title = cursor.getString(_TITLE);
		// release_time holds the text toContentValues writes from Timestamp.toString(), in the
		// yyyy-mm-dd hh:mm:ss.fffffffff form that Timestamp.valueOf parses back. Text in any other
		// form, or a null column, makes valueOf throw IllegalArgumentException.
		dto.publishTime = Timestamp.valueOf(cursor.getString(_RELEASE_TIME));
		dto.author = cursor.getString(_AUTHOR);
		dto.sourceDesc = cursor.getString(_SOURCEDESC);
		dto.sourceUrl = cursor.getString(_SOURCE_URL);
		dto.contentUrl = cursor.getString(_CONTENT_URL);
		dto.content = cursor.getString(_CONTENT);
		dto.likeCount = cursor.getLong(_LIKE_COUNT);
		dto.childCount = cursor.getLong(_CHILD_COUNT);
		dto.viewCount = cursor.getLong(_VIEW_COUNT);
		dto.coverUri = cursor.getString(_COVER_URL);
		dto.contentAbstract = cursor.getString(_CONTENT_ABSTRACT);
		// toContentValues writes these flags from byte fields, so narrowing the stored int back to
		// byte restores the same value.
		dto.likeFlag = (byte) cursor.getInt(_LIKE_FLAG);
		dto.topFlag = (byte) cursor.getInt(_TOP_FLAG);
		dto.commentFlag = (byte)cursor.getInt(_COMMENT_FLAG);

		return dto;
	}

	public static ContentValues toContentValues(News dto, String apiKey, String tag){
		ContentValues cv = new ContentValues();
		cv.put(KEY_API_KEY, apiKey);
		cv.put(KEY_TAG, tag);
		cv.put(KEY_TOKEN, dto.newsToken);
		cv.put(KEY_TITLE, dto.title);
		// publishTime must be non-null here, since toString is called on it.
		cv.put(KEY_RELEASE_TIME, dto.publishTime.toString());
		cv.put(KEY_AUTHOR, dto.author);
		cv.put(KEY_SOURCEDESC, dto.sourceDesc);
		cv.put(KEY_COVER_URL, dto.coverUri);
		cv.put(KEY_CONTENT_ABSTRACT, dto.contentAbstract);
		cv.put(KEY_LIKE_COUNT, dto.likeCount);
		cv.put(KEY_CHILD_COUNT, dto.childCount);
		cv.put(KEY_TOP_FLAG, dto.topFlag);
		cv.put(KEY_LIKE_FLAG, dto.likeFlag);
		cv.put(KEY_SOURCE_URL, dto.sourceUrl);
		cv.put(KEY_CONTENT_URL, dto.contentUrl);
		cv.put(KEY_CONTENT, dto.content);
		cv.put(KEY_VIEW_COUNT, dto.viewCount);
		cv.put(KEY_COMMENT_FLAG, dto.commentFlag);

		return cv;
	}

	public static void updateItem(Context context, String tag, News dto){
		ContentResolver contentResolver = context.getContentResolver();
		String selection = KEY_TOKEN + " = ?";

		Cursor requestCursor = null;
		try {
			// First collects every apiKey under which this token is cached, then rewrites each of
			// those rows with dto's fields. Each row keeps its own apiKey but takes the tag passed
			// in. Example: a token cached under keys A and B gives two updates. If one apiKey
			// appears in several rows, the same update runs once per row with identical results.
			requestCursor = contentResolver.query(CacheProvider.CacheUri.CONTENT_NEWS_CACHE, new String[]{KEY_API_KEY}, selection, new String[]{String.valueOf(dto.newsToken)}, null);
			if(requestCursor != null) {
				while(requestCursor != null && requestCursor.moveToNext()){
					String apiKey = requestCursor.getString(0);
					ContentValues values = toContentValues(dto, apiKey, tag);
					String selectStr = KEY_TOKEN + " = ? AND " + KEY_API_KEY + " = ?";
					contentResolver.update(CacheProvider.CacheUri.CONTENT_NEWS_CACHE, values, selectStr,
							new String[]{String.valueOf(dto.newsToken), String.valueOf(apiKey)});
				}
			}
		} finally {
			Utils.close(requestCursor);
		}
	}

	public static synchronized void updateAll(Context context, String apiKey, String tag, List<News> list) {
		ContentResolver contentResolver = context.getContentResolver();
		// The selection is a literal, escaped SQL string because the Bundle holds no arguments. It
		// names exactly the rows the empty-list branch below deletes. A null apiKey or tag turns
		// into the text "null".
		String selection = KEY_API_KEY + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(apiKey))
				+ " AND " + KEY_TAG + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(tag));
		if (list == null || list.size() == 0) {
			contentResolver.delete(CacheProvider.CacheUri.CONTENT_NEWS_CACHE, KEY_API_KEY + " = ? AND " + KEY_TAG + " = ?",
					new String[]{String.valueOf(apiKey), String.valueOf(tag)});
			return;
		}

		ContentValues[] contentValuesArray = new ContentValues[list.size()];
		// Every item is mapped with the same apiKey and tag, so every row sent matches the
		// selection.
		for (int i = 0; i < list.size(); i++) {
			contentValuesArray[i] = toContentValues(list.get(i), apiKey, tag);
		}

		Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.CONTENT_NEWS_CACHE, selection, null, contentValuesArray);
		contentResolver.call(CacheProvider.CacheUri.CONTENT_NEWS_CACHE, "function_cache", null, bundle);
	}

	public static synchronized void incrementUpdate(Context context, String apiKey, String tag, List<News> list) {
		if (list == null || list.size() == 0) {
			return;
		}

		ContentResolver contentResolver = context.getContentResolver();
		ContentValues[] contentValuesArray = new ContentValues[list.size()];
		for (int i = 0; i < list.size(); i++) {
			contentValuesArray[i] = toContentValues(list.get(i), apiKey, tag);
		}

		// Rows are appended without deleting existing ones for the same token, unlike updateAll,
		// which passes the apiKey/tag selection along with the rows.
		contentResolver.bulkInsert(CacheProvider.CacheUri.CONTENT_NEWS_CACHE, contentValuesArray);
	}

	public static void deleteItem(Context context, String token){
		ContentResolver contentResolver = context.getContentResolver();
		String selection = KEY_TOKEN + " = ?";
		// Removes the token's rows under every apiKey and tag.
		contentResolver.delete(CacheProvider.CacheUri.CONTENT_NEWS_CACHE, selection, new String[]{String.valueOf(token)});
	}

	public static int getNewsCountByApiKey(Context context, String apiKey, String tag) {
		// A null tag is not rejected here; it is compared as the text "null".
		if (context == null || apiKey == null) {
			return 0;
		}

		ContentResolver contentResolver = context.getContentResolver();
		String selection = KEY_API_KEY + " = ? AND " + KEY_TAG + " = ?";
		Cursor requestCursor = null;
		try {
			// The cursor spans the full PROJECTION, but only its row count is used.
			requestCursor = contentResolver.query(CacheProvider.CacheUri.CONTENT_NEWS_CACHE, PROJECTION, selection,
					new String[]{apiKey, String.valueOf(tag)}, null);
			if(requestCursor != null) {
				return requestCursor.getCount();
			}
		} finally {
			Utils.close(requestCursor);
		}

		return 0;
	}
}
