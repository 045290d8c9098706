/*
 * Pairs INACTIVE and ACTIVE with Byte codes 0 and 1, and resolves a code back to its constant.
 */
package com.taltevo.rest.asset.billItem;

public enum BillItemCanExemptionType {
    INACTIVE((byte) 0),
    ACTIVE((byte) 1);

    public Byte code;

    BillItemCanExemptionType(Byte code) {
        this.code = code;
    }

    /**
     * fromCode((byte) 1) returns ACTIVE; a null argument fails every equals call and returns null.
     */
    public static BillItemCanExemptionType fromCode(Byte code) {
        BillItemCanExemptionType[] types = BillItemCanExemptionType.values();
        for (BillItemCanExemptionType type : types) {
            if (type.getCode().equals(code))
                return type;
        }
        return null;
    }

    public Byte getCode() {
        return this.code;
    }
}
