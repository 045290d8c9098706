/*
 * Two docking modes, VOUCHER with code 1 and DOCUMENT with code 2, each paired with a display
 * label.
 */
package com.taltevo.rest.finance;

public enum DockingModeEnum {
    VOUCHER((byte)1, "凭证对接"),
    DOCUMENT((byte)2, "单据对接");

    public byte code;
    public String desc;

    DockingModeEnum(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Linear scan over values(); null or any other byte returns null, e.g. (byte)2 gives DOCUMENT.
     */
    public static DockingModeEnum fromCode(Byte code) {
        if (code != null) {
            for (DockingModeEnum dme : DockingModeEnum.values()) {
                if (code.byteValue() == dme.getCode()) {
                    return dme;
                }
            }
        }

        return null;
    }

    public byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
