/*
 * Maps the lowercase codes "text" and "number" to constants and back, and prints a constant as
 * JSON through StringHelper.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum GeneralFormBusinessVariableType {

    TEXT("text"),

    NUMBER("number");

    public String code;

    private GeneralFormBusinessVariableType(String code) {
        this.code = code;
    }

    /**
     * Scans values() in declaration order and returns null, not an exception, when nothing
     * matches; StringUtils.equals makes a null code simply miss.
     */
    public static GeneralFormBusinessVariableType fromCode(String code) {
        for (GeneralFormBusinessVariableType type : values()) {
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
