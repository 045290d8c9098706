/*
 * Kinds of operation record, numbered by byte codes 1 to 14 in declaration order, with a null-safe
 * lookup from code back to constant.
 */
package com.taltevo.rest.asset;

public enum AssetOperateRecordingType {
    CHARGINGITEM((byte) 1),
    STANDARD((byte)  2),
    PERIOD((byte)3),
    BILLGROUP((byte)4),
    STANDARD_PRICE((byte)5),
    CLAUSE((byte)6),
    ITEM((byte)7),
    BILL((byte)8),
    ENERGYCHARGINGITEM((byte)9),
    SHARINGBILL((byte)10),
    GETCONSUMPTIONBYADDRESSID((byte)11),
    LATEFEECALCILATE((byte) 12),
    BATCHUPDATEBILLSTOPAID((byte) 13),
    /**
     * A new constant needs a code that is not already used, because fromCode returns the first
     * constant that matches.
     */
    NOTICEERROR((byte) 14);

    public Byte code;

    AssetOperateRecordingType(Byte code) {
        this.code = code;
    }

    /**
     * A null code returns null at once. Otherwise each constant's Byte is unboxed and compared as
     * a number, so 0 or 15 yields null.
     */
    public static AssetOperateRecordingType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (AssetOperateRecordingType enumType : values()) {
            if (enumType.code == code.byteValue()) {
                return enumType;
            }
        }
        return null;
    }

    public Byte getCode() {
        return this.code;
    }
}
