/*
 * Maps nine bill statuses to Byte codes 0 to 8 in declaration order, so each code equals its
 * ordinal(). fromCode scans values() and returns null for null or for any code outside 0 to 8,
 * such as 9.
 */
package com.taltevo.rest.rentalv2;

/**
 * Site bill status.
 */
public enum SiteBillStatus {
    FAIL((byte) 0),
    SUCCESS((byte) 1),
    PAYINGFINAL((byte) 2),
    APPROVING((byte) 3),
    IN_USING((byte) 4),
    COMPLETE((byte) 5),
    OWING_FEE((byte) 6),
    REFUNDING((byte) 7),
    REFUNDED((byte) 8);

    private Byte code;

    SiteBillStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static SiteBillStatus fromCode(Byte code) {
        for (SiteBillStatus v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
