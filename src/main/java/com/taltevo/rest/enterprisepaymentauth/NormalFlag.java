/*
 * Pairs a yes/no flag with the byte codes 1 and 0 and converts between the two forms.
 */
package com.taltevo.rest.enterprisepaymentauth;

public enum NormalFlag {
    YES((byte)1), NO((byte)0);

    private byte code;

    private NormalFlag(Byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Unboxes code and compares it numerically, so fromCode(1) gives YES, fromCode(0) gives NO,
     * and null or any other byte gives null.
     */
    public static NormalFlag fromCode(Byte code) {
        if (code != null) {
            for (NormalFlag value : NormalFlag.values()) {
                if (value.code == code) {
                    return value;
                }
            }
        }
        return null;
    }
}
