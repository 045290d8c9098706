package com.taltevo.rest.organization;

/**
 * Vendor type.
 */
public enum VendorType {
    NONE((byte) 1);

    private Byte code;

    VendorType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static VendorType fromCode(Byte code) {
        for (VendorType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
