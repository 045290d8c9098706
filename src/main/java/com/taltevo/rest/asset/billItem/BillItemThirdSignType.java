/*
 * Marks an item as NOT_SYNC at code 0x00 or SYNC at 0x01, with a lookup from a Byte.
 */
package com.taltevo.rest.asset.billItem;

public enum BillItemThirdSignType {
    NOT_SYNC((byte) 0x00),
    SYNC((byte) 0x01);

    public Byte code;

    BillItemThirdSignType(Byte code) {
        this.code = code;
    }

    /**
     * Codes compare by value; fromCode((byte) 1) gives SYNC, while null or any other byte gives
     * null.
     */
    public static BillItemThirdSignType fromCode(Byte code) {
        BillItemThirdSignType[] types = BillItemThirdSignType.values();
        for (BillItemThirdSignType type : types) {
            if (type.getCode().equals(code))
                return type;
        }
        return null;
    }

    public Byte getCode() {
        return this.code;
    }
}
