/*
 * Maps application kind byte codes 1 to 4 to constants; fromType unboxes the argument and scans
 * every constant, returning null for a null or unmatched code.
 */
package com.taltevo.rest.techpark.expansion;

public enum ApplyEntryApplyType {
    APPLY((byte)1),
    EXPANSION((byte)2),
    RENEW((byte)3),
    MAKER_ZONE((byte)4);

    public byte code;

    private ApplyEntryApplyType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * For example fromType((byte)3) gives RENEW, while fromType((byte)5) finds no match and gives
     * null.
     */
    public static ApplyEntryApplyType fromType(Byte code) {
        if (code != null) {
            for (ApplyEntryApplyType r : ApplyEntryApplyType.values()) {
                if (r.code == code.byteValue()) {
                    return r;
                }
            }
        }
        return null;
    }
}
