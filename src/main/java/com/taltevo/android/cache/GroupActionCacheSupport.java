/*
 * Maps GroupMemberDTO to and from the columns of the provider's group member table, one column per
 * field. build and deConstruct are inverse mappings that share the column layout fixed by
 * PROJECTION and the index constants. updateAll replaces the whole table, update inserts or
 * updates a single record keyed by the id column, and getById and deleteById look up or remove
 * that record by the same key.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.group.GroupMemberDTO;

import java.sql.Timestamp;
import java.util.List;

public class GroupActionCacheSupport {

	private static final String TAG = GroupActionCacheSupport.class.getName();
	
	public static final String KEY_MAIN_ID = "_id";
	public static final String KEY_ID = "id";
	public static final String KEY_GROUP_ID = "group_id";
	public static final String KEY_GROUP_NAME = "group_name";
	public static final String KEY_MEMBER_TYPE = "member_type";
	public static final String KEY_MEMBER_ID = "member_id";
	public static final String KEY_MEMBER_ROLE = "member_role";
	public static final String KEY_MEMBER_NICKNAME = "member_nickname";
	public static final String KEY_MEMBER_AVATAR = "member_avatar";
	public static final String KEY_MEMBER_AVATAR_URL = "member_avatar_url";
	public static final String KEY_MEMBER_STATUS = "member_status";
	public static final String KEY_INVITER_UID = "inviter_uid";
	public static final String KEY_INVITER_NICKNAME = "inviter_nickname";
	public static final String KEY_INVITER_AVATAR = "inviter_avatar";
	public static final String KEY_INVITER_AVATAR_URL = "inviter_avatar_url";
	public static final String KEY_INVITE_TIME = "invite_time";
	public static final String KEY_CREATE_TIME = "create_time";
	public static final String KEY_APPROVE_TIME = "approve_time";
	public static final String KEY_PHONE_RIVATE_FLAG = "phone_private_flag";
	public static final String KEY_CELL_PHONE = "cell_phone";
	public static final String KEY_MUTE_NOTIFICATION_FLAG = "mute_notification_flag";
	
	/**
	 * Twenty-one columns, in the order the index constants below assume.
	 */
	public static final String[] PROJECTION = new String[] {
		KEY_MAIN_ID,
		KEY_ID,
		KEY_GROUP_ID,
		KEY_GROUP_NAME,
		KEY_MEMBER_TYPE,
		KEY_MEMBER_ID,
		KEY_MEMBER_ROLE,
		KEY_MEMBER_NICKNAME,
		KEY_MEMBER_AVATAR,
		KEY_MEMBER_AVATAR_URL,
		KEY_MEMBER_STATUS,
		KEY_INVITER_UID,
		KEY_INVITER_NICKNAME,
		KEY_INVITER_AVATAR,
		KEY_INVITER_AVATAR_URL,
		KEY_INVITE_TIME,
		KEY_CREATE_TIME,
		KEY_APPROVE_TIME,
		KEY_PHONE_RIVATE_FLAG,
		KEY_CELL_PHONE,
		KEY_MUTE_NOTIFICATION_FLAG
	};
	
	/**
	 * Each constant is a position in PROJECTION, for example 0x0A is 10, the member_status column,
	 * so adding or reordering a column means shifting these values too.
	 */
	private static final int _MAIN_ID = 0x00;
	private static final int _ID = 0x01;
	private static final int _GROUP_ID = 0x02;
	private static final int _GROUP_NAME = 0x03;
	private static final int _MEMBER_TYPE = 0x04;
	private static final int _MEMBER_ID = 0x05;
	private static final int _MEMBER_ROLE = 0x06;
	private static final int _MEMBER_NICKNAME = 0x07;
	private static final int _MEMBER_AVATAR = 0x08;
	private static final int _MEMBER_AVATAR_URL = 0x09;
	private static final int _MEMBER_STATUS = 0x0A;
	private static final int _INVITER_UID = 0x0B;
	private static final int _INVITER_NICKNAME = 0x0C;
	private static final int _INVITER_AVATAR = 0x0D;
	private static final int _INVITER_AVATAR_URL = 0x0E;
	private static final int _INVITE_TIME = 0x0F;
	private static final int _CREATE_TIME = 0x10;
	private static final int _APPROVE_TIME = 0x11;
	private static final int _PHONE_RIVATE_FLAG = 0x12;
	private static final int _CELL_PHONE = 0x13;
	private static final int _MUTE_NOTIFICATION_FLAG = 0x14;
	
	/**
	 * The cursor must already be positioned on a row queried with PROJECTION. Times come back as
	 * epoch milliseconds wrapped in Timestamp, matching the getTime values deConstruct writes.
	 */
	public static GroupMemberDTO build(Cursor cursor) {
		GroupMemberDTO apply = new GroupMemberDTO();
		
		apply.setId(cursor.getLong(_ID));
		apply.setGroupId(cursor.getLong(_GROUP_ID));
		apply.setGroupName(cursor.getString(_GROUP_NAME));
		apply.setMemberType(cursor.getString(_MEMBER_TYPE));
		apply.setMemberId(cursor.getLong(_MEMBER_ID));
		apply.setMemberRole(cursor.getLong(_MEMBER_ROLE));
		apply.setMemberNickName(cursor.getString(_MEMBER_NICKNAME));
		apply.setMemberAvatar(cursor.getString(_MEMBER_AVATAR));
		apply.setMemberAvatarUrl(cursor.getString(_MEMBER_AVATAR_URL));
		// The status is read as text and parsed with Byte.valueOf, so the column must hold a
		// decimal byte such as 3.
		apply.setMemberStatus(Byte.valueOf(cursor.getString(_MEMBER_STATUS)));
		apply.setInviterUid(cursor.getLong(_INVITER_UID));
		apply.setInviterNickName(cursor.getString(_INVITER_NICKNAME));
		apply.setInviterAvatar(cursor.getString(_INVITER_AVATAR));
		apply.setInviterAvatarUrl(cursor.getString(_INVITER_AVATAR_URL));
		apply.setInviteTime(new Timestamp(cursor.getLong(_INVITE_TIME)));
		apply.setCreateTime(new Timestamp(cursor.getLong(_CREATE_TIME)));
		apply.setApproveTime(new Timestamp(cursor.getLong(_APPROVE_TIME)));
		// The flags are stored as integers and narrowed back to byte, the inverse of deConstruct
		// putting the byte values.
		apply.setPhonePrivateFlag((byte)cursor.getInt(_PHONE_RIVATE_FLAG));
		apply.setCellPhone(cursor.getString(_CELL_PHONE));
		apply.setMuteNotificationFlag((byte)cursor.getInt(_MUTE_NOTIFICATION_FLAG));
		
		return apply;
	}
	
	/**
	 * A null time is left out of the ContentValues rather than stored, so on insert that column
	 * stays unset and on update it keeps its previous value.
	 */
	public static ContentValues deConstruct(GroupMemberDTO apply) {
		ContentValues values = new ContentValues();
		values.put(KEY_ID, apply.getId());
		values.put(KEY_GROUP_ID, apply.getGroupId());
		values.put(KEY_GROUP_NAME, apply.getGroupName());
		values.put(KEY_MEMBER_TYPE, apply.getMemberType());
		values.put(KEY_MEMBER_ID, apply.getMemberId());
		values.put(KEY_MEMBER_ROLE, apply.getMemberRole());
		values.put(KEY_MEMBER_NICKNAME, apply.getMemberNickName());
		values.put(KEY_MEMBER_AVATAR, apply.getMemberAvatar());
		values.put(KEY_MEMBER_AVATAR_URL, apply.getMemberAvatarUrl());
		values.put(KEY_MEMBER_STATUS, apply.getMemberStatus());
		values.put(KEY_INVITER_UID, apply.getInviterUid());
		values.put(KEY_INVITER_NICKNAME, apply.getInviterNickName());
		values.put(KEY_INVITER_AVATAR, apply.getInviterAvatar());
		values.put(KEY_INVITER_AVATAR_URL, apply.getInviterAvatarUrl());
		if(apply.getInviteTime() != null)
			values.put(KEY_INVITE_TIME, apply.getInviteTime().getTime());
		if(apply.getCreateTime() != null)
			values.put(KEY_CREATE_TIME, apply.getCreateTime().getTime());
		if(apply.getApproveTime() != null)
			values.put(KEY_APPROVE_TIME, apply.getApproveTime().getTime());
		values.put(KEY_PHONE_RIVATE_FLAG, apply.getPhonePrivateFlag());
		values.put(KEY_CELL_PHONE, apply.getCellPhone());
		values.put(KEY_MUTE_NOTIFICATION_FLAG, apply.getMuteNotificationFlag());
		
		return values;
	}
	
	/**
	 * Does nothing on a null context or a null or empty list, so an empty server result does not
	 * clear the cache. Otherwise the delete has a null selection and removes every row in the
	 * table, not just one group's, before the bulk insert. Unlike update, this method is not
	 * synchronized.
	 */
	public static void updateAll(Context context, List<GroupMemberDTO> applies) {
		if(context == null || applies == null || applies.size() == 0)
			return;
		
		ContentResolver resolver = context.getContentResolver();
		resolver.delete(CacheProvider.CacheUri.CONTENT_GROUP_MEMBER_APPLY, null, null);
		
		int count = applies.size();
		ContentValues[] contentValues = new ContentValues[count];
		for(int i = 0; i < count; i++) {
			contentValues[i] = deConstruct(applies.get(i));
		}
		
		resolver.bulkInsert(CacheProvider.CacheUri.CONTENT_GROUP_MEMBER_APPLY, contentValues);
	}
	
	/**
	 * Upserts by the id column and ignores a null DTO or id 0. It first queries for a row with
	 * that id, then updates it when one exists or inserts when none does. Synchronized so two
	 * calls in this process cannot both see no row and both insert.
	 */
	public static synchronized void update(Context context, GroupMemberDTO apply) {
		if(apply == null || apply.getId() == 0L)
			return;
		
		ELog.d(TAG, "update--> " + apply.toString());
		
		ContentResolver resolver = context.getContentResolver();
		ContentValues values = deConstruct(apply);
		// The id is a long concatenated into the selection, so for example id 57 gives id = 57.
		String selection = KEY_ID + " = " + apply.getId();
		
		Cursor cursor = null;
		try {
			cursor = resolver.query(CacheProvider.CacheUri.CONTENT_GROUP_MEMBER_APPLY, PROJECTION,  selection, null, null);
			if(cursor != null && cursor.getCount() > 0) {
				int updateCount = resolver.update(CacheProvider.CacheUri.CONTENT_GROUP_MEMBER_APPLY, values, selection, null);
				ELog.d(TAG, "<--updateGroupManagerApply, updateCount = " + updateCount);
			} else {
				resolver.insert(CacheProvider.CacheUri.CONTENT_GROUP_MEMBER_APPLY, values);
				ELog.d(TAG, "<--updateGroupManagerApply, insert!!!");
			}
		} finally {
			Utils.close(cursor);
		}
		
	}
	
	/**
	 * Returns the first row matching the id, or null when there is none; the log line reports
	 * which case happened.
	 */
	public static GroupMemberDTO getById(Context context, long id) {
		GroupMemberDTO apply = null;
		
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = null;
		
		try {
			String selection = KEY_ID + " = " + id;
			cursor = resolver.query(CacheProvider.CacheUri.CONTENT_GROUP_MEMBER_APPLY, PROJECTION, selection, null, null);
			if(cursor != null && cursor.moveToFirst()) {
				apply = build(cursor);
			}
		} finally {
			Utils.close(cursor);
		}
		
		ELog.d(TAG, "getById--> " + (apply == null ? "[id:" + id + "] not find..." : apply.toString()));
		return apply;
	}
	
	/**
	 * Returns how many rows the provider deleted, 0 when no row had that id.
	 */
	public static int deleteById(Context context, long id) {
		ContentResolver resolver = context.getContentResolver();
		String selection = KEY_ID + " = " + id;
		int deleteCount = resolver.delete(CacheProvider.CacheUri.CONTENT_GROUP_MEMBER_APPLY, selection, null);
		
		ELog.d(TAG, "<--deleteById, deleteCount = " + deleteCount);
		return deleteCount;
	}
}
