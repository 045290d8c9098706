/*
 * Caches WiFi settings per owner, keyed by an owner type and owner id pair, in a provider table.
 * deConstruct maps a WifiSettingDTO into ContentValues, storing create time as epoch milliseconds,
 * and build reads a positioned cursor row back into a DTO. updateAll replaces one owner's rows in
 * a single provider call, or deletes them when the list is empty, and get reads them back using
 * the same owner filter.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.wifi.WifiSettingDTO;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class WifiSettingListCache {

	public final static String TABLE_NAME = "table_wifi_setting_list_cache";

	private static final String TAG = WifiSettingListCache.class.getName();

	private static final String KEY_MAIN_ID = "_id";
	private static final String KEY_ID = "id";
	private static final String KEY_OWNER_TYPE = "owner_type";
	private static final String KEY_OWNER_ID = "owner_id";
	private static final String KEY_SSID = "ssid";
	private static final String KEY_CREATOR_UID = "creator_uid";
	private static final String KEY_DELETE_UID = "delete_uid";
	/**
	 * The column name here carries a "key_" prefix, unlike the others, and is used as is in the
	 * table, the projection and the writes.
	 */
	private static final String KEY_CREATE_TIME = "key_create_time";


	/**
	 * The login_account and table_version columns are created but never read or written by this
	 * class.
	 */
	public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME +
			" (" + KEY_MAIN_ID + " integer primary key autoincrement, " +
			KEY_ID + " bigint, " +
			KEY_OWNER_TYPE + " text, " +
			KEY_OWNER_ID + " bigint, " +
			KEY_SSID + " text, " +
			KEY_CREATOR_UID + " bigint, " +
			KEY_DELETE_UID + " bigint, " +
			KEY_CREATE_TIME + " bigint, " +
			"login_account bigint, " + "table_version integer);";


	/**
	 * The indexes mirror PROJECTION's order, from _MAIN_ID at 0 to _CREATE_TIME at 7.
	 */
	private static final int _MAIN_ID = 0;
	private static final int _ID = _MAIN_ID + 1;
	private static final int _OWNER_TYPE = _ID + 1;
	private static final int _OWNER_ID = _OWNER_TYPE + 1;
	private static final int _SSID = _OWNER_ID + 1;
	private static final int _CREATOR_UID = _SSID + 1;
	private static final int _DELETE_UID = _CREATOR_UID + 1;
	private static final int _CREATE_TIME = _DELETE_UID + 1;

	/**
	 * This is the single URI every read and write in this class uses.
	 */
	private static final Uri mUri = CacheProvider.CacheUri.CONTENT_WIFI_SETTING_LIST_CACHE;

	public static final String[] PROJECTION = new String[]{
			KEY_MAIN_ID, KEY_ID, KEY_OWNER_TYPE, KEY_OWNER_ID,
			KEY_SSID, KEY_CREATOR_UID, KEY_DELETE_UID, KEY_CREATE_TIME
	};

	/**
	 * Expects a positioned cursor and returns null only for a null cursor.
	 */
	public static WifiSettingDTO build(Cursor cursor) {
		if (null == cursor) {
			return null;
		}
		WifiSettingDTO  dto = new WifiSettingDTO();
		dto.setId(cursor.getLong(_ID));
		dto.setOwnerType(cursor.getString(_OWNER_TYPE));
		dto.setOwnerId(cursor.getLong(_OWNER_ID));
		dto.setSsid(cursor.getString(_SSID));
		dto.setCreatorUid(cursor.getLong(_CREATOR_UID));
		dto.setDeleteUid(cursor.getLong(_DELETE_UID));
		// The stored milliseconds are wrapped back into a Timestamp; for example, 1000 becomes one
		// second after the epoch.
		dto.setCreateTime(new Timestamp(cursor.getLong(_CREATE_TIME)));

		return dto;
	}

	private static ContentValues deConstruct(WifiSettingDTO dto) {
		ContentValues values = null;
		if (dto != null) {
			values = new ContentValues();
			values.put(KEY_ID, dto.getId());
			values.put(KEY_OWNER_TYPE, dto.getOwnerType());
			values.put(KEY_OWNER_ID, dto.getOwnerId());
			values.put(KEY_SSID, dto.getSsid());
			values.put(KEY_CREATOR_UID, dto.getCreatorUid());
			values.put(KEY_DELETE_UID, dto.getDeleteUid());
			// A null create time leaves the column out of the values, so the inserted row holds no
			// create_time value.
			if (dto.getCreateTime() != null) {
				values.put(KEY_CREATE_TIME, dto.getCreateTime().getTime());
			}

		}
		return values;
	}


	/**
	 * The owner type is quoted inline and the owner id is appended as is. For example, type
	 * "family" with id 7 gives "owner_type = 'family' AND owner_id = 7".
	 */
	public synchronized static void updateAll(Context context, String ownerType, Long ownerId, List<WifiSettingDTO> list) {
		// remove all old configs
		String selection = KEY_OWNER_TYPE + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(ownerType)) + " AND " + KEY_OWNER_ID + " = " + ownerId;
		ContentResolver resolver = context.getContentResolver();
		// An empty or null list deletes that owner's rows and stops there.
		if (null == list || list.size() == 0) {
			resolver.delete(mUri, selection, null);
			return;
		}
		ContentValues[] valuesArray = new ContentValues[list.size()];
		for (int i = 0; i < list.size(); i++) {
			valuesArray[i] = deConstruct(list.get(i));
		}
		// The owner selection travels with the new rows, so one provider call carries both the
		// scope to replace and the replacement.
		Bundle bundle = CacheUtil.toBundle(mUri, selection, null, valuesArray);
		resolver.call(mUri, "function_cache", null, bundle);
	}


	/**
	 * Binds the owner type as an argument instead of quoting it, but matches the same rows that
	 * updateAll writes for that owner.
	 */
	public static List<WifiSettingDTO> get(Context context, String ownerType, Long ownerId) {
		List<WifiSettingDTO> list = new ArrayList<WifiSettingDTO>();

		ContentResolver resolver = context.getContentResolver();
		String selection = KEY_OWNER_TYPE + " = ? AND " + KEY_OWNER_ID + " = " + ownerId;
		String[] selectionArgs = new String[]{String.valueOf(ownerType)};
		Cursor cursor = null;
		try {
			cursor = resolver.query(mUri, WifiSettingListCache.PROJECTION,
					selection, selectionArgs, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					list.add(build(cursor));
				}
			}
		} finally {
			Utils.close(cursor);
		}
		return list;
	}

}
