/*
 * Lists the filter types EQUAL, LIKE, RANGE and OR, each coded by its own name, with decoding and
 * JSON printing.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum GeneralFormFieldFilterType {

    EQUAL("EQUAL"),

    LIKE("LIKE"),

    RANGE("RANGE"),

    OR("OR");

    public String code;

    private GeneralFormFieldFilterType(String code) {
        this.code = code;
    }

    /**
     * Since codes equal names, fromCode("LIKE") gives the same result as valueOf, except that an
     * unknown or null code returns null instead of throwing.
     */
    public static GeneralFormFieldFilterType fromCode(String code) {
        for (GeneralFormFieldFilterType type : values()) {
            if (StringUtils.equals(type.getCode(), code)) {
                return type;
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
