/*
 * Single-constant enum that binds PROJECT_CUSTOM to the code "project-custom", with a reverse
 * lookup by code.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum GeneralFormProjectCustomType {
    PROJECT_CUSTOM("project-custom");
    public String code;

    private GeneralFormProjectCustomType(String code) {
        this.code = code;
    }

    /**
     * Matches with StringUtils.equals, which is null-safe and case-sensitive, so only the exact
     * string "project-custom" returns PROJECT_CUSTOM; the constant's own name "PROJECT_CUSTOM", or
     * null, returns null.
     */
    public static GeneralFormProjectCustomType fromCode(String code) {
        GeneralFormProjectCustomType[] modes = GeneralFormProjectCustomType.values();
        for (GeneralFormProjectCustomType mode: modes) {
            if (StringUtils.equals(mode.getCode(), code)) {
                return mode;
            }
        }
        return null;
    }

    public String getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
