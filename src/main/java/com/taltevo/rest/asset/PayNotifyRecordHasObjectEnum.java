/*
 * Maps the byte codes 0 and 1 to NO and YES; fromCode does a linear search over the constants and
 * returns null for any other byte, such as 2 or -1.
 */
package com.taltevo.rest.asset;

public enum PayNotifyRecordHasObjectEnum {

    NO((byte) (0)),
    YES((byte) (1));

    public byte code;

    PayNotifyRecordHasObjectEnum(byte code) {
        this.code = code;
    }

    public static PayNotifyRecordHasObjectEnum fromCode(byte code) {
        for (PayNotifyRecordHasObjectEnum pnrhoe : values()) {
            if (pnrhoe.code == code) {
                return pnrhoe;
            }
        }

        return null;
    }

    public byte getCode() {
        return code;
    }
}
