/*
 * Maps GroupOpRequestDTO to and from the columns of the provider's group admin request table, one
 * column per field. build and deConstruct are inverse mappings tied to the column order in
 * PROJECTION. updateAll replaces one group's requests, addAll appends without deleting, update
 * inserts or updates a single request keyed by the op_request_id column, and getByRequestId reads
 * one request back.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.group.GroupOpRequestDTO;

import java.sql.Timestamp;
import java.util.List;

public class GroupAdminRequestCacheSupport {

	private static final String TAG = GroupAdminRequestCacheSupport.class.getName();
	
	public static final String KEY_MAIN_ID = "_id";
	public static final String KEY_OP_REQUEST_ID = "op_request_id";
	public static final String KEY_GROUP_ID = "group_id";
	public static final String KEY_GROUP_NAME = "group_name";
	public static final String KEY_REQUESTOR_UID = "requestor_uid";
	public static final String KEY_REQUESTOR_NAME = "requestor_name";
	public static final String KEY_REQUESTOR_AVATAR = "requestor_avatar";
	public static final String KEY_REQUESTOR_AVATAR_URL = "requestor_avatar_url";
	public static final String KEY_REQUESTOR_COMMENT = "requestor_comment";
	public static final String KEY_OPERATION_TYPE = "operation_type";
	public static final String KEY_STATUS = "status";
	public static final String KEY_OPERATOR_UID = "operator_uid";
	public static final String KEY_PROCESS_MESSAGE = "process_message";
	public static final String KEY_CREATE_TIME = "create_time";
	public static final String KEY_PROCESS_TIME = "process_time";

	/**
	 * Fifteen columns, in the order the index constants below assume.
	 */
	public static final String[] PROJECTION = new String[] {
		KEY_MAIN_ID,
		KEY_OP_REQUEST_ID,
		KEY_GROUP_ID,
		KEY_GROUP_NAME,
		KEY_REQUESTOR_UID,
		KEY_REQUESTOR_NAME,
		KEY_REQUESTOR_AVATAR,
		KEY_REQUESTOR_AVATAR_URL,
		KEY_REQUESTOR_COMMENT,
		KEY_OPERATION_TYPE,
		KEY_STATUS,
		KEY_OPERATOR_UID,
		KEY_PROCESS_MESSAGE,
		KEY_CREATE_TIME,
		KEY_PROCESS_TIME
	};
	
	/**
	 * Position 0 is the _id column, which build never reads; the DTO's id comes from op_request_id
	 * at position 1.
	 */
	private static final int _ID = 0x00;
	private static final int _OP_REQUEST_ID = 0x01;
	private static final int _GROUP_ID = 0x02;
	private static final int _GROUP_NAME = 0x03;
	private static final int _REQUESTOR_UID = 0x04;
	private static final int _REQUESTOR_NAME = 0x05;
	private static final int _REQUESTOR_AVATAR = 0x06;
	private static final int _REQUESTOR_AVATAR_URL = 0x07;
	private static final int _REQUESTOR_COMMENT = 0x08;
	private static final int _OPERATION_TYPE = 0x09;
	private static final int _STATUS = 0x0A;
	private static final int _OPERATOR_UID = 0x0B;
	private static final int _PROCESS_MESSAGE = 0x0C;
	private static final int _CREATE_TIME = 0x0D;
	private static final int _PROCESS_TIME = 0x0E;
	
	/**
	 * The cursor must already be positioned on a row queried with PROJECTION. The operation type
	 * and the status are read as text and parsed with Byte.valueOf, so both columns must hold
	 * decimal bytes, and times come back from epoch milliseconds.
	 */
	public static GroupOpRequestDTO build(Cursor cursor) {
		GroupOpRequestDTO opRequest = new GroupOpRequestDTO();
		
		opRequest.setId(cursor.getLong(_OP_REQUEST_ID));
		opRequest.setGroupId(cursor.getLong(_GROUP_ID));
		opRequest.setGroupName(cursor.getString(_GROUP_NAME));
		opRequest.setRequestorUid(cursor.getLong(_REQUESTOR_UID));
		opRequest.setRequestorName(cursor.getString(_REQUESTOR_NAME));
		opRequest.setRequestorAvatar(cursor.getString(_REQUESTOR_AVATAR));
		opRequest.setRequestorAvatarUrl(cursor.getString(_REQUESTOR_AVATAR_URL));
		opRequest.setRequestorComment(cursor.getString(_REQUESTOR_COMMENT));
		opRequest.setOperationType(Byte.valueOf(cursor.getString(_OPERATION_TYPE)));
		opRequest.setStatus(Byte.valueOf(cursor.getString(_STATUS)));
		opRequest.setOperatorUid(cursor.getLong(_OPERATOR_UID));
		opRequest.setProcessMessage(cursor.getString(_PROCESS_MESSAGE));
		opRequest.setCreateTime(new Timestamp(cursor.getLong(_CREATE_TIME)));
		opRequest.setProcessTime(new Timestamp(cursor.getLong(_PROCESS_TIME)));
		
		return opRequest;
	}
	
	/**
	 * Null times are left out of the ContentValues, so on update those columns keep their stored
	 * values and on insert they stay unset.
	 */
	public static ContentValues deConstruct(GroupOpRequestDTO opRequest) {
		ContentValues values = new ContentValues();
		values.put(KEY_OP_REQUEST_ID, opRequest.getId());
		values.put(KEY_GROUP_ID, opRequest.getGroupId());
		values.put(KEY_GROUP_NAME, opRequest.getGroupName());
		values.put(KEY_REQUESTOR_UID, opRequest.getRequestorUid());
		values.put(KEY_REQUESTOR_NAME, opRequest.getRequestorName());
		values.put(KEY_REQUESTOR_AVATAR, opRequest.getRequestorAvatar());
		values.put(KEY_REQUESTOR_AVATAR_URL, opRequest.getRequestorAvatarUrl());
		values.put(KEY_REQUESTOR_COMMENT, opRequest.getRequestorComment());
		values.put(KEY_OPERATION_TYPE, opRequest.getOperationType());
		values.put(KEY_STATUS, opRequest.getStatus());
		values.put(KEY_OPERATOR_UID, opRequest.getOperatorUid());
		values.put(KEY_PROCESS_MESSAGE, opRequest.getProcessMessage());
		if(opRequest.getCreateTime() != null)
			values.put(KEY_CREATE_TIME, opRequest.getCreateTime().getTime());
		if(opRequest.getProcessTime() != null)
			values.put(KEY_PROCESS_TIME, opRequest.getProcessTime().getTime());
		
		return values;
	}
	
	public static void updateAll(Context context, List<GroupOpRequestDTO> opRequests) {
		if(context == null || opRequests == null || opRequests.size() == 0)
			return;
		
		ContentResolver resolver = context.getContentResolver();
		// For example, a first element with group id 42 gives group_id = 42. Only that group's
		// cached requests are deleted, yet every element is inserted, so requests of other groups
		// in the list are added beside their existing rows. A null first element leaves the
		// selection null, and the delete then removes every row in the table.
		String currentGroupDeleteSelection = null;
		GroupOpRequestDTO opRequestTemp = opRequests.get(0);
		if(opRequestTemp != null) {
			currentGroupDeleteSelection = KEY_GROUP_ID + " = " + opRequestTemp.getGroupId();
		}
		
		resolver.delete(CacheProvider.CacheUri.CONTENT_GROUP_MANAGER_APPLY, currentGroupDeleteSelection, null);

		int count = opRequests.size();
		ContentValues[] values = new ContentValues[count];
		for(int i = 0; i < count; i++) {
			values[i] = deConstruct(opRequests.get(i));
		}
		resolver.bulkInsert(CacheProvider.CacheUri.CONTENT_GROUP_MANAGER_APPLY, values);
	}
	
	/**
	 * Appends the requests with no delete and no id check, so calling it twice with the same
	 * request stores two rows; a null context or a null or empty list does nothing.
	 */
	public static void addAll(Context context, List<GroupOpRequestDTO> opRequests) {
		if(context == null || opRequests == null || opRequests.size() == 0)
			return;
		
		ContentResolver resolver = context.getContentResolver();

		int count = opRequests.size();
		ContentValues[] values = new ContentValues[count];
		for(int i = 0; i < count; i++) {
			values[i] = deConstruct(opRequests.get(i));
		}
		resolver.bulkInsert(CacheProvider.CacheUri.CONTENT_GROUP_MANAGER_APPLY, values);
	}
	
	/**
	 * Upserts by op_request_id and ignores a null DTO or id 0. It queries for a matching row, then
	 * updates it or inserts a new one. Synchronized so two calls in this process cannot both see
	 * no row and both insert.
	 */
	public static synchronized void update(Context context, GroupOpRequestDTO opRequest) {
		if(opRequest == null || opRequest.getId() == 0L)
			return;
		
		ELog.d(TAG, "update--> " + opRequest.toString());
		
		ContentResolver resolver = context.getContentResolver();
		ContentValues values = deConstruct(opRequest);
		String selection = KEY_OP_REQUEST_ID + " = " + opRequest.getId();
		
		Cursor cursor = null;
		try {
			cursor = resolver.query(CacheProvider.CacheUri.CONTENT_GROUP_MANAGER_APPLY, PROJECTION,  selection, null, null);
			if(cursor != null && cursor.getCount() > 0) {
				int updateCount = resolver.update(CacheProvider.CacheUri.CONTENT_GROUP_MANAGER_APPLY, values, selection, null);
				ELog.d(TAG, "<--updateGroupManagerApply, updateCount = " + updateCount);
			} else {
				resolver.insert(CacheProvider.CacheUri.CONTENT_GROUP_MANAGER_APPLY, values);
				ELog.d(TAG, "<--updateGroupManagerApply, insert!!!");
			}
		} finally {
			Utils.close(cursor);
		}
		
	}
	
	
	/**
	 * When no row matches, this returns the freshly constructed GroupOpRequestDTO with no fields
	 * set rather than null, so callers cannot tell a miss by a null check.
	 */
	public static GroupOpRequestDTO getByRequestId(Context context, long opRequestId) {
		GroupOpRequestDTO opRequest = new GroupOpRequestDTO();
		ContentResolver resolver = context.getContentResolver();
		String selection = KEY_OP_REQUEST_ID + " = " + opRequestId;
		Cursor cursor = null;
		
		try {
			cursor = resolver.query(CacheProvider.CacheUri.CONTENT_GROUP_MANAGER_APPLY, PROJECTION, selection, null, null);
			if(cursor != null && cursor.moveToFirst()) {
				opRequest = build(cursor);
			}
		} finally {
			Utils.close(cursor);
		}
		
		return opRequest;
	}
	
}
