/*
 * A byte-coded yes/no flag, 1 TRUE and 0 FALSE, with a display text for each.
 */
package com.taltevo.rest.promotion.point.constants;

public enum TrueOrFalseFlag {
    TRUE((byte) 1, "是"),
    FALSE((byte) 0, "否");

    public Byte code;
    public String text;

    /**
     * Takes a primitive byte, which is autoboxed into the Byte field when assigned.
     */
    TrueOrFalseFlag(byte code, String text) {
        this.code = code;
        this.text = text;
    }

    public Byte getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    /**
     * fromCode((byte) 1) returns TRUE and (byte) 0 returns FALSE; null or any other value returns
     * null.
     */
    public static TrueOrFalseFlag fromCode(Byte code) {
        if (code != null) {
            for (TrueOrFalseFlag flag : TrueOrFalseFlag.values()) {
                if (flag.getCode().equals(code)) {
                    return flag;
                }
            }
        }
        return null;
    }
}
