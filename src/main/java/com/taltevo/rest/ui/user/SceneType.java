/*
 * Pairs each scene type with a lowercase string code, and fromCode turns a code back into its
 * constant.
 */
package com.taltevo.rest.ui.user;

public enum SceneType {
    DEFAULT("default"),
    FAMILY("family"),
    PM_ADMIN("pm_admin"),
    ENTERPRISE("enterprise"),
    ENTERPRISE_NOAUTH("enterprise_noauth"),
    PARK_TOURIST("park_tourist");

    public String code;

    private SceneType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * The match is exact and case-sensitive: "pm_admin" gives PM_ADMIN, while "PM_ADMIN" or null
     * gives null.
     */
    public static SceneType fromCode(String code) {
        if (code != null) {
            for (SceneType r : SceneType.values()) {
                if (r.code.equals(code)) {
                    return r;
                }
            }
        }
        return null;
    }
}
