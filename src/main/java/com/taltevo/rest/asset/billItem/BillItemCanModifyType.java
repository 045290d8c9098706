/*
 * A two-valued flag, INACTIVE as 0 and ACTIVE as 1, stored as a boxed Byte.
 */
package com.taltevo.rest.asset.billItem;

public enum BillItemCanModifyType {
    INACTIVE((byte) 0),
    ACTIVE((byte) 1);

    public Byte code;

    BillItemCanModifyType(Byte code) {
        this.code = code;
    }

    /**
     * Scans values() in order; an unmatched code, including null, yields null rather than a
     * default constant.
     */
    public static BillItemCanModifyType fromCode(Byte code) {
        BillItemCanModifyType[] types = BillItemCanModifyType.values();
        for (BillItemCanModifyType type : types) {
            if (type.getCode().equals(code))
                return type;
        }
        return null;
    }

    public Byte getCode() {
        return this.code;
    }
}
