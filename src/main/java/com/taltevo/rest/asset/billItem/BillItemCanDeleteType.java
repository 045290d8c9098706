/*
 * Two states, INACTIVE as 0 and ACTIVE as 1, with a lookup from a Byte code.
 */
package com.taltevo.rest.asset.billItem;

public enum BillItemCanDeleteType {
    INACTIVE((byte) 0),
    ACTIVE((byte) 1);

    public Byte code;

    BillItemCanDeleteType(Byte code) {
        this.code = code;
    }

    /**
     * Compares with Byte.equals, so null or any code other than 0 and 1 returns null.
     */
    public static BillItemCanDeleteType fromCode(Byte code) {
        BillItemCanDeleteType[] types = BillItemCanDeleteType.values();
        for (BillItemCanDeleteType type : types) {
            if (type.getCode().equals(code))
                return type;
        }
        return null;
    }

    public Byte getCode() {
        return this.code;
    }
}
