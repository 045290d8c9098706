/*
 * Three byte-coded lifecycle states, 0 inactive, 1 disabled and 2 enabled, with no display text.
 */
package com.taltevo.rest.promotion.point.constants;

public enum PointCommonStatus {
    INACTIVE((byte) 0),
    DISABLED((byte) 1),
    ENABLED((byte) 2);

    public Byte code;

    PointCommonStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Byte.equals compares values, so a code from any source matches; fromCode((byte) 1) gives
     * DISABLED, and null or 3 gives null.
     */
    public static PointCommonStatus fromCode(Byte code) {
        if (code != null) {
            for (PointCommonStatus status : PointCommonStatus.values()) {
                if (status.getCode().equals(code)) {
                    return status;
                }
            }
        }
        return null;
    }
}
