/*
 * Maps string codes to enum constants through fromCode.
 */
package com.taltevo.rest.contract.chargingitem;

/**
 * Adjust logic name.
 */
public enum AdjustLogicName {
    ;

    private String code;

    AdjustLogicName(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code equals the
     * argument, or null when none matches.
     */
    public static AdjustLogicName fromCode(String code) {
        for (AdjustLogicName v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
