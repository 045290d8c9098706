/*
 * Defines the single operation record kind, a comment, coded as "comment", with a lookup from code
 * back to constant.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum GeneralTaskOperationRecordType {
    COMMENT("comment");

    public String code;

    GeneralTaskOperationRecordType(String code) {
        this.code = code;
    }

    /**
     * With one constant, the loop checks only "comment"; any other string, or null, returns null.
     */
    public static GeneralTaskOperationRecordType fromCode(String code) {
        for (GeneralTaskOperationRecordType value: values()) {
            if(StringUtils.equals(value.getCode(), code)) {
                return value;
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
