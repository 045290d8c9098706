/*
 * Classifies bill item records under Byte codes 1 to 3, each with a descriptive label, and
 * resolves a code back to its constant.
 */
package com.taltevo.rest.asset.billItem;

public enum BillItemClassType {
    NORMALBILLITEM((byte) 1, "普通费用明细"),
    MODIFYAMOUNTRECEIVABLEOFBILLITEM((byte) 2, "费用明细金额变更"),
    MODIFYAMOUNTRECEIVABLEOFBILL((byte) 3, "账单金额变更");

    public Byte code;

    public String description;

    BillItemClassType(Byte code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * No constant has code 0, so fromCode((byte) 0) returns null, as do null and any code above 3.
     */
    public static BillItemClassType fromCode(Byte code) {
        BillItemClassType[] types = BillItemClassType.values();
        for (BillItemClassType type : types) {
            if (type.getCode().equals(code))
                return type;
        }
        return null;
    }

    public Byte getCode() {
        return this.code;
    }

    public String getDescription() {
        return description;
    }
}
