/*
 * Maps three scene types to String codes that equal their constant names. fromCode matches with
 * case-sensitive String.equals, so "pm_admin" or null yields null and "PM_ADMIN" yields PM_ADMIN.
 */
package com.taltevo.rest.rentalv2;

/**
 * Scene type.
 */
public enum SceneType {
    PARK_TOURIST("PARK_TOURIST"),
    PM_ADMIN("PM_ADMIN"),
    ENTERPRISE("ENTERPRISE");

    private String code;

    SceneType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static SceneType fromCode(String code) {
        for (SceneType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
