/*
 * Two docking channels, API with code 1 and EXCEL with code 2, each paired with a display label.
 */
package com.taltevo.rest.finance;

public enum DockingTypeEnum {
    API((byte)1, "接口对接"),
    EXCEL((byte)2, "Excel对接");

    public byte code;
    public String desc;

    DockingTypeEnum(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns the constant whose code matches, or null when the argument is null or not 1 or 2;
     * (byte)1 gives API.
     */
    public static DockingTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (DockingTypeEnum dte : DockingTypeEnum.values()) {
                if (code.byteValue() == dte.getCode()) {
                    return dte;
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
