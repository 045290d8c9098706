/*
 * Maps byte barcode type codes to enum constants. fromCode scans the constants and returns null
 * for any code without a match, including null.
 */
package com.taltevo.rest.barcode;

/**
 * Barcode type.
 */
public enum BarcodeType {
    /** 商家 */
    BIZ((byte) 1);

    private Byte code;

    BarcodeType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static BarcodeType fromCode(Byte code) {
        for (BarcodeType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
