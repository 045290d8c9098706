/*
 * Integer result codes for access-control commands and crypto operations: AC_OK (0) for success,
 * AC_ERR (1) as a generic failure, and specific codes grouped by their second byte.
 */
package com.taltevo.android.vendor.modual.accesscontrol.utils;

public class CmdErrorcode {

	// Errorcodes of command and crypto
	public static final int AC_OK = 0;
	public static final int AC_ERR = 1;

	/**
	 * The groups run 0x1xx for invalid parameters or command fields, 0x2xx for the undo list,
	 * 0x3xx for crypto failures, 0x4xx for user keys and 0x5xx for a busy state. For example,
	 * 0x0103 (259) is an invalid key version.
	 */
	public static final int AC_ERR_INVALID_PARAMETER = 0x00000100;
	public static final int AC_ERR_CMD_INVALID_CHECKSUM = 0x00000101;
	public static final int AC_ERR_CMD_INVALID_CMDID = 0x00000102;
	public static final int AC_ERR_CMD_INVALID_KEYVERSION = 0x00000103;
	public static final int AC_ERR_CMD_INVALID_ACTIVATION_STATE = 0x00000104;
	public static final int AC_ERR_CMD_INVALID_EXPIREDTIME = 0x00000105;
	public static final int AC_ERR_CMD_INVALID_PATH = 0x00000106;

	public static final int AC_ERR_CMD_UNDOLIST_FULL = 0x00000200;

	public static final int AC_ERR_CRYPTO_HANDLE_FAIL = 0x00000300;
	public static final int AC_ERR_CRYPTO_PADDING_NOT_SUPPORTED = 0x00000301;
	public static final int AC_ERR_CRYPTO_INVALID_TEXT_LEN = 0x00000302;
	public static final int AC_ERR_CRYPTO_AES_KEY_NOT_SET = 0x00000303;
	public static final int AC_ERR_CRYPTO_RSA_PUBKEY_NOT_SET = 0x00000304;
	public static final int AC_ERR_CRYPTO_RSA_GENERATION_ERROR = 0x00000305;

	// User Key errorcodes
	public static final int AC_ERR_USERKEY_INVALID = 0x00000400;
	public static final int AC_ERR_USERKEY_INVALID_TYPE = 0x00000401;
	public static final int AC_ERR_USERKEY_INVALID_KID = 0x00000402;
	public static final int AC_ERR_USERKEY_INVALID_CHECKSUM = 0x00000403;

	public static final int AC_ERR_ADC_BUZY = 0x00000500;
}
