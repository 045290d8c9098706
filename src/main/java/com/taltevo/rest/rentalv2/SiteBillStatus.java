package com.taltevo.rest.rentalv2;

/**
 * Site bill status.
 */
public enum SiteBillStatus {
    OWING_FEE((byte) 0),
    REFUNDING((byte) 1),
    COMPLETE((byte) 2);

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
