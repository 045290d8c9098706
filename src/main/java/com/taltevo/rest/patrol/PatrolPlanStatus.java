package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

/**
 * Plan lifecycle codes 0 to 3, where 3 is INVALID in addition to the line statuses. fromCode
 * returns null outside that range.
 */
public enum PatrolPlanStatus {


    DELETE((byte) 0),OPEN((byte) 1),CLOSE((byte) 2),INVALID((byte) 3);

    public byte code;

    PatrolPlanStatus(byte code) {
        this.code = code;
    }

    public static PatrolPlanStatus fromCode(Byte code) {
        if (code != null) {
            for (PatrolPlanStatus status : PatrolPlanStatus.values()) {
                // Unboxes the Byte code; the null guard above prevents a NullPointerException.
                if (status.code == code) {
                    return status;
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
