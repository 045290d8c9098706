/*
 * Maps a patrol line's stored status byte, 0, 1 or 2, to DELETE, OPEN or CLOSE through fromCode,
 * with getCode returning the byte.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public enum PatrolLineStatus {
    DELETE((byte) 0), OPEN((byte) 1), CLOSE((byte) 2);

    public byte code;

    PatrolLineStatus(byte code) {
        this.code = code;
    }

    /**
     * Returns null for a null argument or any code outside 0 to 2, e.g. fromCode((byte) 3), so
     * callers must handle null rather than expect an exception.
     */
    public static PatrolLineStatus fromCode(Byte status) {
        if (status != null) {
            for (PatrolLineStatus lineStatus : PatrolLineStatus.values()) {
                if (lineStatus.code == status) {
                    return lineStatus;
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
