/*
 * Maps five site rule statuses to Byte codes 1 to 5. No constant uses 0, so fromCode((byte) 0)
 * returns null, just as null or 6 do.
 */
package com.taltevo.rest.rentalv2;

/**
 * Site rule status.
 */
public enum SiteRuleStatus {
    OPEN((byte) 1),
    CLOSE((byte) 2),
    MANUAL_CLOSE((byte) 3),
    EARLY((byte) 4),
    LATE((byte) 5);

    private Byte code;

    SiteRuleStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static SiteRuleStatus fromCode(Byte code) {
        for (SiteRuleStatus v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
