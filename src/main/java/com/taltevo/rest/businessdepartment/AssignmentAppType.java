/*
 * Enum of application assignment types, each holding a string code; fromCode scans the constants
 * with a case-insensitive match, so fromCode("ehall") returns ALL, and it returns null for a null
 * or unmatched code.
 */
package com.taltevo.rest.businessdepartment;

/**
 * <ul>
 *     <li>ALL("EhAll")</li>
 *     <li>SERVICE_MODULE_APP("EhServiceModuleApps")</li>
 * </ul>
 */
public enum AssignmentAppType {

    ALL("EhAll"), SERVICE_MODULE_APP("EhServiceModuleApps");

    public String code;

    AssignmentAppType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static AssignmentAppType fromCode(String code) {
        if (code != null) {
            for (AssignmentAppType v : values()) {
                if (v.code.equalsIgnoreCase(code)) {
                    return v;
                }
            }
        }
        return null;
    }
}
