/*
 * Two-valued result code for a patrol log: 0 is ABNORMAL and 1 is NORMAL, resolved from a stored
 * byte by fromCode.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public enum PatrolLogResult {
	ABNORMAL((byte)0),NORMAL((byte)1);
	public byte code;
	private PatrolLogResult(byte code){
        this.code = code;
    }
	/**
	 * The Byte is unboxed only after the null check, so null input returns null instead of
	 * throwing; any byte other than 0 or 1 also gives null.
	 */
	public static PatrolLogResult fromCode(Byte status) {
        if (status != null) {
            for (PatrolLogResult result : PatrolLogResult.values()) {
                if (result.code == status) {
                    return result;
                }
            }
        }
        return null;
    }
    public byte getCode() {
        return code;
    }
    public void setCode(byte code) {
        this.code = code;
    }
	
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
