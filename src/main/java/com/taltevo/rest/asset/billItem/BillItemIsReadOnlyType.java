/*
 * A read-only flag that pairs INACTIVE with 0 and ACTIVE with 1 as boxed Byte codes.
 */
package com.taltevo.rest.asset.billItem;

public enum BillItemIsReadOnlyType {
    INACTIVE((byte) 0),
    ACTIVE((byte) 1);

    public Byte code;

    BillItemIsReadOnlyType(Byte code) {
        this.code = code;
    }

    /**
     * Returns null for a null argument or any code besides 0 and 1, so callers must check the
     * result before use.
     */
    public static BillItemIsReadOnlyType fromCode(Byte code) {
        BillItemIsReadOnlyType[] types = BillItemIsReadOnlyType.values();
        for (BillItemIsReadOnlyType type : types) {
            if (type.getCode().equals(code))
                return type;
        }
        return null;
    }

    public Byte getCode() {
        return this.code;
    }
}
