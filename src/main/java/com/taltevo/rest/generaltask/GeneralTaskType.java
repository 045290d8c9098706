/*
 * Maps the task kind codes "custom" and "flow_case" to constants and back.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum GeneralTaskType {
    CUSTOM("custom"), FLOW_CASE("flow_case");

    public String code;

    GeneralTaskType(String code) {
        this.code = code;
    }

    /**
     * Uses an exact, case-sensitive match through StringUtils.equals, so unknown or null codes
     * return null. toString emits JSON rather than the constant name, so compare with getCode
     * instead.
     */
    public static GeneralTaskType fromCode(String code) {
        for (GeneralTaskType value: values()) {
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
