/*
 * Three statuses keyed by byte codes 0 to 2, with a reverse lookup from a Byte code.
 */
package com.taltevo.rest.asset.billItem;

public enum BillItemAddressStatusType {
    INACTIVE((byte) 0),
    WAITINGFORAPPROVAL((byte) 1),
    ACTIVE((byte) 2);

    public byte code;

    BillItemAddressStatusType(byte code) {
        this.code = code;
    }

    /**
     * A null input and an unknown code both return null; fromCode((byte) 2) gives ACTIVE, and
     * fromCode((byte) 3) gives null.
     */
    public static BillItemAddressStatusType fromCode(Byte code) {
        if (code != null) {
            for (BillItemAddressStatusType type : values()) {
                if (type.getCode() == code.byteValue()) {
                    return type;
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }
}
