/*
 * Four status codes, 0 to 3, for a repeat setting, with fromStatus mapping a byte back to its
 * constant.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public enum PatrolRepeatSettingStatus {
	DELETE((byte)0),OPEN((byte)1),CLOSE((byte)2),INACTIVE((byte)3);
	
    public byte code;

    PatrolRepeatSettingStatus(byte code) {
        this.code = code;
    }

    /**
     * Takes a primitive byte, so null cannot reach it; an unlisted code such as 4 still returns
     * null.
     */
    public static PatrolRepeatSettingStatus fromStatus(byte status) {
        for (PatrolRepeatSettingStatus stat : PatrolRepeatSettingStatus.values()) {
            if (stat.getCode() == status) {
                return stat;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
