/*
 * Maps the event log codes "process", "CC" and "complete" to constants; the carbon-copy code is
 * upper case.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum GeneralTaskEventLogType {
    PROCESS("process"), CARBON_COPY("CC"), COMPLETE("complete");

    public String code;

    GeneralTaskEventLogType(String code) {
        this.code = code;
    }

    /**
     * StringUtils.equals is case-sensitive, so "cc" or "Process" return null, as does a null code.
     */
    public static GeneralTaskEventLogType fromCode(String code) {
        for (GeneralTaskEventLogType value: values()) {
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
