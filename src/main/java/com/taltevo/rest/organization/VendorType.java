/*
 * Payment vendor kinds keyed by codes equal to their names; fromCode scans values() with
 * case-sensitive String.equals and returns null for an unknown or null code.
 */
package com.taltevo.rest.organization;

/**
 * Vendor type.
 */
public enum VendorType {
    ZHI_FU_BAO("ZHI_FU_BAO"),
    WEI_XIN("WEI_XIN"),
    OFFLINE("OFFLINE"),
    ENTERPRISE_WALLET("ENTERPRISE_WALLET");

    private String code;

    VendorType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static VendorType fromCode(String code) {
        for (VendorType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
