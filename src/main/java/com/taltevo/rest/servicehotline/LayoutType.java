/*
 * Maps a layout byte code to its constant: fromCode compares each constant's code with the unboxed
 * input, so (byte)1 gives ZHUANSHU_SERVICE and a null or unmatched code gives null.
 */
package com.taltevo.rest.servicehotline;

public enum LayoutType {
    ZHUANSHU_SERVICE((byte)1);

    public byte code;

    private LayoutType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static LayoutType fromCode(Byte code) {
        if (code != null) {
            for (LayoutType r : LayoutType.values()) {
                if (r.code == code.byteValue()) {
                    return r;
                }
            }
        }
        return null;
    }
}
