/*
 * Names two export modes, each carrying a code string equal to its constant name. fromCode scans
 * values() with StringUtils.equals, which is case-sensitive: "FORM_ID" yields FORM_ID, while
 * "form_id", an unknown code or null yields null.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum GeneralFormValueExportType {
    FORM_ID("FORM_ID"),
    SEARCH_VALUES("SEARCH_VALUES");

    public String code;

    GeneralFormValueExportType(String code) {
        this.code = code;
    }

    public static GeneralFormValueExportType fromCode(String code) {
        for (GeneralFormValueExportType generalFormValueExportType : GeneralFormValueExportType.values()) {
            if (StringUtils.equals(generalFormValueExportType.getCode(), code)) {
                return generalFormValueExportType;
            }
        }

        return null;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
