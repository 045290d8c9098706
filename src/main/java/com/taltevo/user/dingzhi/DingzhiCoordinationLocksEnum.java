/*
 * Maps lock constants to string codes and looks them up in reverse by code.
 */
package com.taltevo.user.dingzhi;

import com.taltevo.util.StringHelper;

public enum DingzhiCoordinationLocksEnum {
    CRLAND_USER_INFO("crland_user_info");

    /**
     * Set once by the constructor from the literal in each constant; fromCode compares against
     * this field.
     */
    public String code;

    DingzhiCoordinationLocksEnum(String code) {
        this.code = code;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code equals the
     * argument. Matching is case-sensitive: "crland_user_info" gives CRLAND_USER_INFO, while
     * "CRLAND_USER_INFO" or null gives null.
     */
    public static DingzhiCoordinationLocksEnum fromCode(String codeString) {
        if (codeString == null) {
            return null;
        }

        for (DingzhiCoordinationLocksEnum dcle : DingzhiCoordinationLocksEnum.values()) {
            if (dcle.getCode().equals(codeString)) {
                return dcle;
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
