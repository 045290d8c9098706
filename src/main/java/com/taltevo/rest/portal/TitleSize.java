package com.taltevo.rest.portal;

/**
 * Title size.
 */
public enum TitleSize {
    MEDIUM((byte) 0);

    private Byte code;

    TitleSize(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static TitleSize fromCode(Byte code) {
        for (TitleSize v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
