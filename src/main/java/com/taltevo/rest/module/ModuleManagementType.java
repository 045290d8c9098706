/*
 * Lists three management types, each tied to a lowercase code string. fromCode maps a string back
 * to its constant.
 */
package com.taltevo.rest.module;

public enum ModuleManagementType {

    COMMUNITY_CONTROL("community_control"), ORG_CONTROL("org_control"), PLATFORM_CONTROL("platform_control");

    public String code;

    private ModuleManagementType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matches without regard to case, so both "ORG_CONTROL" and "org_control" give ORG_CONTROL. A
     * null or unknown code gives null.
     */
    public static ModuleManagementType fromCode(String code) {
        if (code != null) {
            for (ModuleManagementType type : ModuleManagementType.values()) {
                if (type.getCode().equalsIgnoreCase(code)) {
                    return type;
                }
            }
        }
        return null;
    }
}
