/*
 * Encodes three operation kinds as signed bytes, ADD as 1, CHANGE as 0 and DELETE as -1.
 */
package com.taltevo.rest.enterprisepaymentauth;

public enum OperateType {
    ADD((byte)1), CHANGE((byte)0), DELETE((byte)-1);

    private byte code;
    
    private OperateType(Byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Scans the three constants in order, and a null code or an unmatched byte such as 2 returns
     * null.
     */
    public static OperateType fromCode(Byte code) {
        if (code != null) {
            for (OperateType value : OperateType.values()) {
                if (value.code == code) {
                    return value;
                }
            }
        }
        return null;
    }
}
