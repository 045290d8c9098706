/*
 * Maps group records between GroupDTO objects and rows of the provider's CONTENT_NGROUP table, and
 * provides read and write helpers over that table. deConstruct turns a DTO into ContentValues for
 * updateAll and update. build turns a cursor row back into a DTO for each reader that queries with
 * PROJECTION. build reads columns by fixed position, so the PROJECTION order and the index
 * constants must stay in step. Selections are written as SQL text from ids, status codes and
 * privacy codes, not as bound arguments.
 */
package com.taltevo.android.cache;

import static com.taltevo.android.cache.provider.CacheProvider.CacheUri.CONTENT_NGROUP;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.R;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.GroupPrivacy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class GroupCacheSupport {

	/**
	 * Chooses the rows getGroups returns. PUBLIC and PRIVATE filter on private_flag 0 and 1. BOTH
	 * returns every cached row. ALL also returns every row, but puts a synthetic default-forum
	 * entry first.
	 */
	public enum GroupOption {
		PUBLIC, PRIVATE, BOTH, ALL
	};

	private static final String TAG = GroupCacheSupport.class.getName();

	public static final String KEY_MAIN_ID = "_id";
	public static final String KEY_GROUP_ID = "group_id";
	public static final String KEY_OWNING_FORUM_ID = "owning_forum_id";
	public static final String KEY_NAME = "name";
	public static final String KEY_ALIAS = "alias";
	public static final String KEY_AVATAR = "avatar";
	public static final String KEY_AVATAR_URL = "avatar_url";
	public static final String KEY_DESCRIPTION = "description";
	public static final String KEY_CREATOR_UID = "creator_uid";
	public static final String KEY_CREATE_TIME = "create_time";
	public static final String KEY_PRIVATE_FLAG = "private_flag";
	public static final String KEY_JOIN_POLICY = "join_policy";
	public static final String KEY_MEMBER_COUNT = "member_count";
	public static final String KEY_TAG = "tag";
	public static final String KEY_CATEGORY_ID = "category_id";
	public static final String KEY_CATEGORY_NAME = "category_name";
	public static final String KEY_MEMBER_NICKNAME = "member_nick_name";
	public static final String KEY_MEMBER_ROLE = "member_role";
	public static final String KEY_PHONE_PRIVATE_FLAG = "phone_private_flag";
	public static final String KEY_MEMBER_OF = "member_of";
	public static final String KEY_MEMBER_STATUS = "member_status";
	public static final String KEY_MUTE_NOTIFICATION_FLAG = "mute_notification_flag";
	public static final String KEY_MEMBER_GROUP_PRIVILEGES = "member_group_privileges";
	public static final String KEY_MEMBER_FORUM_PRIVILEGES = "member_forum_privileges";
	public static final String KEY_DISCRIMINATOR = "discriminator";
	public static final String KEY_IS_NAME_EMPTY_BEFORE = "is_name_empty_before";
    public static final String KEY_ORG_ID="org_id";

	/**
	 * build relies on this order: each name's position must equal its index constant below, e.g.
	 * member_of sits at position 16 to match _MEMBER_OF. To add a column, append it here and add
	 * the next index constant.
	 */
	public static final String[] PROJECTION = { KEY_MAIN_ID, KEY_GROUP_ID, KEY_OWNING_FORUM_ID, //2
			KEY_NAME, KEY_ALIAS, KEY_AVATAR, KEY_AVATAR_URL, KEY_DESCRIPTION, //7
			KEY_CREATOR_UID, KEY_CREATE_TIME, KEY_PRIVATE_FLAG, KEY_JOIN_POLICY, //11
			KEY_MEMBER_COUNT, KEY_TAG, KEY_CATEGORY_ID, KEY_CATEGORY_NAME, //15
			KEY_MEMBER_OF, KEY_MEMBER_STATUS, KEY_MEMBER_NICKNAME, KEY_MEMBER_ROLE, //19
			KEY_PHONE_PRIVATE_FLAG, KEY_MUTE_NOTIFICATION_FLAG, KEY_MEMBER_GROUP_PRIVILEGES, KEY_MEMBER_FORUM_PRIVILEGES, //23
			KEY_DISCRIMINATOR, //24
			KEY_IS_NAME_EMPTY_BEFORE, //25
            KEY_ORG_ID,//26
    };

	/**
	 * Positions into PROJECTION, one per name above and in the same order, because build reads the
	 * cursor by position, not by column name.
	 */
	private static final int _ID = 0;
	private static final int _GROUP_ID = 1;
	private static final int _OWNING_FORUM_ID = 2;
	private static final int _NAME = 3;
	private static final int _ALIAS = 4;
	private static final int _AVATAR = 5;
	private static final int _AVATAR_URL = 6;
	private static final int _DESCRIPTION = 7;
	private static final int _CREATOR_UID = 8;
	private static final int _CREATE_TIME = 9;
	private static final int _PRIVATE_FLAG = 10;
	private static final int _JOIN_POLICY = 11;
	private static final int _MEMBER_COUNT = 12;
	private static final int _TAG = 13;
	private static final int _CATEGORY_ID = 14;
	private static final int _CATEGORY_NAME = 15;
	private static final int _MEMBER_OF = 16;
	private static final int _MEMBER_STATUS = 17;
	private static final int _MEMBER_NICKNAME = 18;
	private static final int _MEMBER_ROLE = 19;
	private static final int _PHONE_PRIVATE_FLAG = 20;
	private static final int _MUTE_NOTIFICATION_FLAG = 21;
	private static final int _MEMBER_GROUP_PRIVILEGES = 22;
	private static final int _MEMBER_FORUM_PRIVILEGES = 23;
	private static final int _DISCRIMINATOR = 24;
	private static final int _IS_NAME_EMPTY_BEFORE = 25;
	private static final int _ORG_ID = 26;

	/**
	 * Requires a cursor positioned on a row that was queried with PROJECTION. Flags stored as
	 * integers are narrowed back to byte. The DTO id comes from the group_id column, not from the
	 * row's _id.
	 */
	public static GroupDTO build(Cursor c) {
		Gson gson = GsonHelper.newGson();
		GroupDTO group = new GroupDTO();
		group.setId(c.getLong(_GROUP_ID));
		group.setOwningForumId(c.getLong(_OWNING_FORUM_ID));
		group.setName(c.getString(_NAME));
		group.setAlias(c.getString(_ALIAS));
		group.setAvatar(c.getString(_AVATAR));
		group.setAvatarUrl(c.getString(_AVATAR_URL));
		group.setDescription(c.getString(_DESCRIPTION));
		group.setCreatorUid(c.getLong(_CREATOR_UID));
		// The stored text is what deConstruct wrote with Timestamp.toString, in the form
		// yyyy-mm-dd hh:mm:ss.f, which valueOf parses back. A null or differently formatted value
		// makes valueOf throw IllegalArgumentException.
		group.setCreateTime(Timestamp.valueOf(c.getString(_CREATE_TIME)));
		group.setPrivateFlag((byte) c.getInt(_PRIVATE_FLAG));
		group.setJoinPolicy(c.getInt(_JOIN_POLICY));
		group.setMemberCount(c.getLong(_MEMBER_COUNT));
		group.setTag(c.getString(_TAG));
		group.setCategoryId(c.getLong(_CATEGORY_ID));
		group.setCategoryName(c.getString(_CATEGORY_NAME));
		group.setMemberOf((byte) c.getInt(_MEMBER_OF));
		group.setMemberStatus((byte) c.getInt(_MEMBER_STATUS));
		group.setMemberNickName(c.getString(_MEMBER_NICKNAME));
		group.setMemberRole(c.getLong(_MEMBER_ROLE));
		group.setPhonePrivateFlag((byte) c.getInt(_PHONE_PRIVATE_FLAG));
		group.setMuteNotificationFlag((byte) c.getInt(_MUTE_NOTIFICATION_FLAG));
		// Privilege lists are stored as JSON text inside a blob and decoded with the platform
		// default charset. When the blob is null, or Utils.isNullString rejects its text, the
		// setter is skipped and the DTO keeps its constructor default. A list saved as null was
		// written as the text "null", which Gson parses back to null.
		if (c.getBlob(_MEMBER_GROUP_PRIVILEGES) != null && !Utils.isNullString(new String(c.getBlob(_MEMBER_GROUP_PRIVILEGES)))) {
			group.setMemberGroupPrivileges(gson.fromJson(new String(c.getBlob(_MEMBER_GROUP_PRIVILEGES)), new TypeToken<List<Long>>(){}.getType()));
		}
		if (c.getBlob(_MEMBER_FORUM_PRIVILEGES) != null && !Utils.isNullString(new String(c.getBlob(_MEMBER_FORUM_PRIVILEGES)))) {
			group.setMemberForumPrivileges(gson.fromJson(new String(c.getBlob(_MEMBER_FORUM_PRIVILEGES)), new TypeToken<List<Long>>(){}.getType()));
		}
		group.setDiscriminator(c.getString(_DISCRIMINATOR));
		group.setIsNameEmptyBefore((byte) c.getInt(_IS_NAME_EMPTY_BEFORE));
		group.setOrgId(c.getLong(_ORG_ID));
		return group;
	}

	/**
	 * Builds the row for one group. _id is left out so the provider assigns it, and an update by
	 * group_id overwrites every other column. getCreateTime must be non-null, because its
	 * toString() is what gets stored.
	 */
	public static ContentValues deConstruct(GroupDTO data) {
		ContentValues contentValues = new ContentValues();
		Gson gson = GsonHelper.newGson();
		contentValues.put(KEY_GROUP_ID, data.getId());
		contentValues.put(KEY_OWNING_FORUM_ID, data.getOwningForumId());
		contentValues.put(KEY_NAME, data.getName());
		contentValues.put(KEY_ALIAS, data.getAlias());
		contentValues.put(KEY_AVATAR, data.getAvatar());
		contentValues.put(KEY_AVATAR_URL, data.getAvatarUrl());
		contentValues.put(KEY_DESCRIPTION, data.getDescription());
		contentValues.put(KEY_CREATOR_UID, data.getCreatorUid());
		contentValues.put(KEY_CREATE_TIME, data.getCreateTime().toString());
		contentValues.put(KEY_PRIVATE_FLAG, data.getPrivateFlag());
		contentValues.put(KEY_JOIN_POLICY, data.getJoinPolicy());
		contentValues.put(KEY_MEMBER_COUNT, data.getMemberCount());
		contentValues.put(KEY_TAG, data.getTag());
		contentValues.put(KEY_CATEGORY_ID, data.getCategoryId());
		contentValues.put(KEY_CATEGORY_NAME, data.getCategoryName());
		contentValues.put(KEY_MEMBER_OF, data.getMemberOf());
		contentValues.put(KEY_MEMBER_STATUS, data.getMemberStatus());
		contentValues.put(KEY_MEMBER_NICKNAME, data.getMemberNickName());
		contentValues.put(KEY_MEMBER_ROLE, data.getMemberRole());
		contentValues.put(KEY_PHONE_PRIVATE_FLAG, data.getPhonePrivateFlag());
		contentValues.put(KEY_MUTE_NOTIFICATION_FLAG, data.getMuteNotificationFlag());
		// getBytes uses the platform default charset, the same one new String uses in build, so
		// the JSON text round-trips on one device.
		contentValues.put(KEY_MEMBER_GROUP_PRIVILEGES, gson.toJson(data
				.getMemberGroupPrivileges()).getBytes());
		contentValues.put(KEY_MEMBER_FORUM_PRIVILEGES, gson.toJson(data
				.getMemberForumPrivileges()).getBytes());
		contentValues.put(KEY_DISCRIMINATOR, data.getDiscriminator());
		contentValues.put(KEY_IS_NAME_EMPTY_BEFORE, data.getIsNameEmptyBefore());
		contentValues.put(KEY_ORG_ID, data.getOrgId());
		return contentValues;
	}

	/**
	 * Replace all cached groups with the given list
	 */
	public static void updateAll(Context context, List<GroupDTO> groups) {
		// A null or empty list returns before the delete, so the existing cache stays in place
		// rather than being cleared.
		if (groups == null || groups.size() == 0)
			return;
		ELog.d(TAG, "updateAllGroups-->, size = " + groups.size());
		ContentResolver resolver = context.getContentResolver();
		// Every row is removed first and the new list is then bulk inserted, so groups missing
		// from the list drop out of the cache. These are two separate calls, so a reader running
		// between them can see an empty table.
		int deleteCount = resolver.delete(CONTENT_NGROUP, null, null);
		ContentValues[] contentValues = new ContentValues[groups.size()];
		for (int i = 0; i < groups.size(); i++) {
			contentValues[i] = deConstruct(groups.get(i));
		}
		int insertCount = resolver.bulkInsert(CONTENT_NGROUP, contentValues);
		ELog.d(TAG, "<--uodateAllGroups, deleteCount = " + deleteCount
				+ ", then insertCount = " + insertCount);
		return;
	}

	/**
	 * Update one cached group, inserting it if it is not cached yet
	 */
	public static synchronized void update(Context context, GroupDTO group) {
		// Groups with id 0 are ignored, so a DTO without a server id is never written here.
		if (group == null || group.getId() == 0)
			return;

		ELog.d(TAG, "update--> " + group.toString());
		ContentResolver resolver = context.getContentResolver();
		ContentValues values = deConstruct(group);
		String where = KEY_GROUP_ID + " = " + group.getId();

		Cursor cursor = null;
		try {
			// Looks for an existing row with this group_id to choose between update and insert.
			// The method is synchronized on the class, so two update calls in this process cannot
			// both find no row and insert the same group twice.
			cursor = resolver.query(CONTENT_NGROUP, PROJECTION, where, null, null);
			if (cursor != null && cursor.getCount() > 0) {
				int updateCount = resolver.update(CONTENT_NGROUP, values, where, null);
				ELog.d(TAG, "<--updateGroup, updateCount = " + updateCount);
			} else {
				resolver.insert(CONTENT_NGROUP, values);
				ELog.d(TAG, "<--updateGroup, insert!!!");
			}
		} finally {
			Utils.close(cursor);
		}
	}

	/**
	 * Return the designated group if exists
	 */
	public static GroupDTO getByGroupId(Context context, long id) {
		// Returns null when no row matches or the query returns no cursor. If several rows share
		// the group_id, only the first is built.
		GroupDTO group = null;
		Cursor cursor = null;
		ContentResolver resolver = context.getContentResolver();
		try {
			String where = KEY_GROUP_ID + " = " + id;
			cursor = resolver.query(CONTENT_NGROUP, PROJECTION, where, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				group = build(cursor);
			}
		} finally {
			Utils.close(cursor);
		}
		return group;
	}

	/**
	 * Return the group owning the designated forum if exists
	 */
	public static GroupDTO getByForumId(Context context, long forumId) {
		// Same lookup keyed on owning_forum_id, so a forum id yields at most the first group row
		// that owns it.
		GroupDTO group = null;
		Cursor cursor = null;
		ContentResolver resolver = context.getContentResolver();
		try {
			String where = KEY_OWNING_FORUM_ID + " = " + forumId;
			cursor = resolver.query(CONTENT_NGROUP, PROJECTION, where, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				group = build(cursor);
			}
		} finally {
			Utils.close(cursor);
		}
		return group;
	}

	/**
	 * delete the designated group
	 */
	public static boolean deleteByGroupId(Context context, long id) {
		ELog.d(TAG, "deleteGroupById, id = " + id);
		ContentResolver resolver = context.getContentResolver();
		String where = KEY_GROUP_ID + " = " + id;
		// True when at least one row was deleted, false when the group was not cached.
		int count = resolver.delete(CONTENT_NGROUP, where, null);
		ELog.d(TAG, "deleteGroupById, count = " + count);
		return count > 0;
	}

	/**
	 * @return groupsList that contains the active GroupDTOs, optionally filtered by privacy
	 */
	public static ArrayList<GroupDTO> getActiveGroup(Context context, GroupPrivacy groupPrivacy) {
		ContentResolver resolver = context.getContentResolver();
		ArrayList<GroupDTO> groupsList = new ArrayList<GroupDTO>();
		Cursor cursor = null;
		try {
			// Only rows whose member_status equals the ACTIVE code are returned. A non-null
			// privacy adds a private_flag filter; null keeps all active groups, which is how
			// getAllActiveGroup calls it.
			String where = KEY_MEMBER_STATUS + " = " + GroupMemberStatus.ACTIVE.getCode();
			if (groupPrivacy != null) {
				where += " AND " + KEY_PRIVATE_FLAG + " = " + groupPrivacy.getCode();
			}
			cursor = resolver.query(CONTENT_NGROUP, PROJECTION, where, null, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					GroupDTO group = build(cursor);
					groupsList.add(group);
				}
			}
		} finally {
			Utils.close(cursor);
		}
		return groupsList;
	}

	/**
	 * @return groupsList that contains all active GroupDTOs
	 */
	public static ArrayList<GroupDTO> getAllActiveGroup(Context context) {
		return getActiveGroup(context, null);
	}

	/**
	 * @return ids of the cached groups with the given privacy
	 */
	public static ArrayList<Long> getGroupIds(Context context,
			GroupPrivacy groupPrivacy) {
		ContentResolver resolver = context.getContentResolver();
		ArrayList<Long> groupIdsList = new ArrayList<Long>();
		Cursor cursor = null;
		try {
			// groupPrivacy must be non-null, since its code is read unconditionally. Unlike
			// getActiveGroup, this does not filter on member status. Only group_id is projected,
			// so the value is read at position 0.
			String where = KEY_PRIVATE_FLAG + " = " + groupPrivacy.getCode();
			cursor = resolver.query(CONTENT_NGROUP, new String[] { KEY_GROUP_ID }, where, null,
					null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					groupIdsList.add(cursor.getLong(0));
				}
			}
		} finally {
			Utils.close(cursor);
		}
		return groupIdsList;
	}

	/**
	 * @return cached groups matching the option; ALL also puts the default forum first
	 */
	public static List<GroupDTO> getGroups(Context context, GroupOption groupOption) {
		ContentResolver resolver = context.getContentResolver();
		List<GroupDTO> list = new ArrayList<GroupDTO>();
		String where = null;
		// groupOption must be non-null, because switching on a null enum throws
		// NullPointerException. BOTH and ALL leave where null, which queries every row.
		switch (groupOption) {
		case PUBLIC:
			where = KEY_PRIVATE_FLAG + " = 0";
			break;
		case PRIVATE:
			where = KEY_PRIVATE_FLAG + " = 1";
			break;
		case BOTH:
			break;
		case ALL:
			// The ALL entry carries only the default forum id and a localized name; its other
			// fields keep GroupDTO defaults.
			GroupDTO group = new GroupDTO();
			group.setId(ForumHelper.getDefaultForumId());
			group.setName(context.getString(R.string.topic_send_target_around));
			list.add(group);
			break;
		}

		Cursor cursor = null;
		try {
			cursor = resolver.query(CONTENT_NGROUP, PROJECTION, where, null, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					GroupDTO group2 = build(cursor);
					list.add(group2);
				}
			}

		} finally {
			Utils.close(cursor);
		}

		return list;
	}

}
