/*
 * Single-constant enum whose DEFAULT_JSON constant carries the code "DEFAULT_JSON", with a reverse
 * lookup by code.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum GeneralFormTemplateType {
    DEFAULT_JSON("DEFAULT_JSON");
    public String code;

    private GeneralFormTemplateType(String code) {
        this.code = code;
    }

    /**
     * Uses the null-safe, case-sensitive StringUtils.equals, so only "DEFAULT_JSON" resolves to a
     * constant; "default_json" or null returns null.
     */
    public static GeneralFormTemplateType fromCode(String code) {
        GeneralFormTemplateType[] modes = GeneralFormTemplateType.values();
        for (GeneralFormTemplateType mode: modes) {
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
