/*
 * Caches group members per api key in the provider's GROUP_MEMBERS_CACHE table, storing each
 * GroupMemberDTO whole as JSON beside its member id and nickname. update writes pages of members,
 * and searchByName and getMemberIds read them back filtered by the same api key. build decodes the
 * stored JSON. The login_account and table_version columns in the create statement are neither
 * written nor read here.
 */
package com.taltevo.android.cache;

import static com.taltevo.android.cache.provider.CacheProvider.CacheUri.GROUP_MEMBERS_CACHE;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupMemberDTO;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersCache {

	public static final String TABLE_NAME = "table_group_members";

	public static final String SQL_CREATE_TABLE = "create table if not exists table_group_members (_id integer primary key autoincrement, api_key text, member_id bigint, member_nickname text, member_json text, login_account bigint, table_version integer); ";

	public static final String KEY_MAIN_ID = "_id";
	public static final String KEY_API_KEY = "api_key";
	public static final String KEY_MEMBER_ID = "member_id";
	public static final String KEY_MEMBER_NICKNAME = "member_nickname";
	public static final String KEY_MEMBER_JSON = "member_json";
	public static final String[] PROJECTION = { KEY_MAIN_ID, KEY_API_KEY, KEY_MEMBER_ID,
			KEY_MEMBER_NICKNAME, KEY_MEMBER_JSON };

	public static final int _MAIN_ID = 0;
	public static final int _API_KEY = 1;
	public static final int _MEMBER_ID = 2;
	public static final int _MEMBER_NICKNAME = 3;
	public static final int _MEMBER_JSON = 4;

	/**
	 * Returns null for a null member. The id and nickname are copied into their own columns so
	 * queries can filter on them without parsing the JSON.
	 */
	public static ContentValues deConstruct(GroupMemberDTO data, String apiKey ) {
		ContentValues cv = null;
		if (data != null) {
			cv = new ContentValues();
			cv.put(KEY_API_KEY, apiKey);
			cv.put(KEY_MEMBER_ID, data.getMemberId());
			cv.put(KEY_MEMBER_NICKNAME, data.getMemberNickName());
			cv.put(KEY_MEMBER_JSON, GsonHelper.toJson(data));
		}
		return cv;
	}

	/**
	 * Returns null when the JSON cannot be parsed. The exception is printed and not rethrown, so
	 * callers such as searchByName can receive null entries.
	 */
	public static GroupMemberDTO build(Cursor c) {
		GroupMemberDTO dto = null;
		try {
			dto = GsonHelper
					.fromJson(c.getString(_MEMBER_JSON), GroupMemberDTO.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dto;
	}

	public synchronized static void update(Context mContext, List<GroupMemberDTO> members, String apiKey, boolean allPage) {
		if (mContext == null || members == null || members.size() == 0) {
			return;
		}

		ContentResolver resolver = mContext.getContentResolver();

		// When allPage is true, every row for this api key is deleted before inserting. When it is
		// false, the members are appended, e.g. a later page of the same list.
		if ( allPage ) {
			String where = KEY_API_KEY + " = '" + apiKey + "'";
			resolver.delete(GROUP_MEMBERS_CACHE, where, null);
		}

		ContentValues contentValues[] = new ContentValues[members.size()];
		int i = 0;
		for (GroupMemberDTO groupMember : members) {
			contentValues[i++] = deConstruct(groupMember, apiKey);
		}
		resolver.bulkInsert(GROUP_MEMBERS_CACHE, contentValues);
	}

	public static List<GroupMemberDTO> searchByName(Context mContext, String filter, String apiKey) {
		ContentResolver resolver = mContext.getContentResolver();
		List<GroupMemberDTO> members = new ArrayList<GroupMemberDTO>();

		// The filter is bound as an argument and wrapped in %, so "an" matches any nickname that
		// contains it. Matches are also limited to the given api key.
		String where = KEY_MEMBER_NICKNAME + " like ? AND " + KEY_API_KEY + " = ?";
		String[] whereArgs = { "%" + filter + "%", String.valueOf(apiKey) };
		ELog.e(GroupMembersCache.class.getSimpleName(), where);

		Cursor c = resolver.query(GROUP_MEMBERS_CACHE, PROJECTION, where, whereArgs, null);
		if (c == null) {
			return members;
		}

		try {
			while (c.moveToNext()) {
				members.add(build(c));
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			c.close();
		}
		return members;
	}

	public static ArrayList<String> getMemberIds(Context mContext, String apiKey) {
		ContentResolver resolver = mContext.getContentResolver();
		ArrayList<String> list = new ArrayList<String>();

		String where = KEY_API_KEY + " = '" + apiKey + "'";
		ELog.e(GroupMembersCache.class.getSimpleName(), where);

		Cursor c = resolver.query(GROUP_MEMBERS_CACHE, PROJECTION, where, null, null);
		if (c == null) {
			return list;
		}

		try {
			while (c.moveToNext()) {
				// Ids are read from the member_id column, not from the JSON, and are returned as
				// decimal strings.
				list.add(String.valueOf(c.getLong(_MEMBER_ID)));
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			c.close();
		}
		return list;
	}

}
