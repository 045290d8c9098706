/*
 * Outcome of a point in a patrol log, the byte kept in the point log DTO's result: 0 not executed,
 * 1 complete, 2 given up.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public enum PatrolPointLogResult {
	UNEXECUTED((byte)0),COMPLETE((byte)1),GIVEUP((byte)2);
	public byte code;
	private PatrolPointLogResult(byte code) {
        this.code = code;
    }
	/**
	 * Null input or any byte outside 0 to 2 returns null, so an unknown stored result cannot be
	 * told apart from a missing one.
	 */
	public static PatrolPointLogResult fromCode(Byte status) {
        if (status != null) {
            for (PatrolPointLogResult result : PatrolPointLogResult.values()) {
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
