package com.taltevo.rest.rentalv2;

/**
 * Site rule status.
 */
public enum SiteRuleStatus {
    OPEN((byte) 0),
    CLOSE((byte) 1);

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
