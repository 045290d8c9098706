/*
 * Declares the kpass error scope string and one error code, numbered 1, under that scope.
 */
package com.taltevo.rest.aclink;

public interface AclinkKpassErrorCode {
	public static final String SCOPE = "kpass";
	
	/**
	 * <p>门禁已经存在</p>
	 */
	public static final int ERROR_ACLINK_DOOR_EXISTS = 1;
}
