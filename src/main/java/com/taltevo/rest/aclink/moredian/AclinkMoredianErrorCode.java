/*
 * Defines integer error codes grouped under the string scope aclink.moredian, as implicitly public
 * static final interface constants.
 */
package com.taltevo.rest.aclink.moredian;

public interface AclinkMoredianErrorCode {
	/**
	 * A code is identified by this scope together with its number, because AclinkWeigenErrorCode
	 * reuses several of the same numbers.
	 */
	public static final String SCOPE = "aclink.moredian";
	
	/**
	 * The numbers 10001 and 10007 also appear in AclinkWeigenErrorCode with the same names, while
	 * 10018 to 10021 appear there with different meanings.
	 */
	public static final int ERROR_ACLINK_DOOR_EXISTS = 10001;
	public static final int ERROR_ACLINK_MOREDIAN_ACTIVING_FAILED = 10002;
	public static final int ERROR_ACLINK_DOOR_NOT_FOUND = 10003;
	public static final int ERROR_ACLINK_STATE_ERROR = 10004;
	public static final int ERROR_ACLINK_PARAM_ERROR = 10005;
	public static final int ERROR_ACLINK_USER_NOT_FOUND = 10006;
	public static final int ERROR_ACLINK_USER_AUTH_ERROR = 10007;
	public static final int ERROR_ACLINK_HUARUN_ERROR = 10008;
	public static final int ERROR_ACLINK_RELATION_EXISTS = 10009;
	public static final int ERROR_ACLINK_UUID_EXISTS = 10010;
	public static final int ERROR_ACLINK_UUID = 10011;
	public static final int ERROR_ACLINK_LATEST_DATA = 10012;	
	
	/**
	 * Numbering continues from 10012 with no gap, ending at 10021.
	 */
	public static final int ERROR_ACLINK_SERVER_NOT_FOUND = 10013;
	public static final int ERROR_ACLINK_MANAGER_EXIST = 10014;
	public static final int ERROR_ACLINK_DOOR_VERSION = 10015;
	public static final int ERROR_ACLINK_OPERATOR_AUTH_ERROR = 10016;
	public static final int ERROR_ACLINK_BATCH_AUTH_ERROR = 10017;
	public static final int ERROR_ACLINK_MOREDIAN_QR_TYPE_ERROR = 10018;
	public static final int ERROR_ACLINK_MOREDIAN_QR_INVALID = 10019;
	public static final int ERROR_ACLINK_MOREDIAN_UNBIND_OFFLINE = 10020;
	public static final int ERROR_ACLINK_MOREDIAN_PHOTO_EXISTED = 10021;
}
