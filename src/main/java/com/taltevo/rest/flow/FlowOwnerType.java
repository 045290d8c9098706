/*
 * Has one constant, PARKING, whose code is "parking".
 */
package com.taltevo.rest.flow;

/**
 * Flow owner type.
 */
public enum FlowOwnerType {
    /** 停车 */
    PARKING("parking");

    private String code;

    FlowOwnerType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns PARKING only for the exact string "parking". Any other text, a different case or
     * null gives null.
     */
    public static FlowOwnerType fromCode(String code) {
        for (FlowOwnerType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
