/*
 * Maps four deposit operations to fixed Byte codes 1 to 4.
 */
package com.taltevo.rest.asset;

public enum DepositOperateType {

    REFUND((byte) 1),
    SETTLE((byte) 2),
    DEDUCT((byte) 3),
    RECORD((byte) 4);

    public Byte code;

    private DepositOperateType(Byte code) {
        this.code = code;
    }

    /**
     * Scans values() in order; an unknown or null code returns null, so 3 gives DEDUCT and 9 gives
     * null.
     */
    public static DepositOperateType fromCode(Byte code) {
        for (DepositOperateType value : values()) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }
}
