/*
 * Maps the stored byte for a patrol line's ordering flag, 0 or 1, to NOT_ORDER or ORDER through
 * fromCode, with getCode giving the byte back.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public enum PatrolLineOrderEnum {

    NOT_ORDER((byte) 0), ORDER((byte) 1);

    public byte code;

    PatrolLineOrderEnum(byte code) {
        this.code = code;
    }

    /**
     * Scans values(), unboxing the Byte only after the null check; fromCode((byte) 1) yields
     * ORDER, while null or an unlisted byte such as 5 yields null.
     */
    public static PatrolLineOrderEnum fromCode(Byte status) {
        if (status != null) {
            for (PatrolLineOrderEnum order : PatrolLineOrderEnum.values()) {
                if (order.code == status) {
                    return order;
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
