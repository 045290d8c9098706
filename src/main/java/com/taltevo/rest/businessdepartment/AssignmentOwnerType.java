/*
 * Enum of assignment owner scopes, each holding a string code; fromCode scans the constants with a
 * case-insensitive match, so fromCode("EHBUILDINGS") returns BUILDING, while a null or unknown
 * code yields null.
 */
package com.taltevo.rest.businessdepartment;

/**
 * <ul>
 *     <li>ALL("EhAll")</li>
 *     <li>COMMUNITY("EhCommunities")</li>
 *     <li>BUILDING("EhBuildings")</li>
 * </ul>
 */
public enum AssignmentOwnerType {

    ALL("EhAll"), COMMUNITY("EhCommunities"), BUILDING("EhBuildings");

    public String code;

    AssignmentOwnerType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static AssignmentOwnerType fromCode(String code) {
        if (code != null) {
            for (AssignmentOwnerType v : values()) {
                if (v.code.equalsIgnoreCase(code)) {
                    return v;
                }
            }
        }
        return null;
    }
}
