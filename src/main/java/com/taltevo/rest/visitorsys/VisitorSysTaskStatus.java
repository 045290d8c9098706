/*
 * Maps task status codes 0 to 4 onto constants; fromCode scans values() in order with Byte.equals
 * and returns null when the code is null or matches no constant, e.g. 5.
 */
package com.taltevo.rest.visitorsys;

public enum VisitorSysTaskStatus {
    INACTIVE((byte)0),//未进行
    OPERATING((byte)1),//进行中
    SUCCESS((byte)2),
    FAIL((byte)3),
    RETRIED((byte)4);


    public Byte code;
    private VisitorSysTaskStatus(Byte code) {
        this.code = code;
    }
    public Byte getCode() {
        return code;
    }
    public static VisitorSysTaskStatus fromCode(Byte code) {
        if (code != null) {
            for (VisitorSysTaskStatus value : values()) {
                if (value.code.equals(code)) {
                    return value;
                }
            }
        }
        return null;
    }
}
