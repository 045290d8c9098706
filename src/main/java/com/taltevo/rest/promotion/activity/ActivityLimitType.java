/*
 * Maps the activity limit kinds to codes: 0 for NOLIMIT and 1 for PERSONANDKINDGOOD.
 */
package com.taltevo.rest.promotion.activity;

/**
 * 活动限制类型
 */
public enum ActivityLimitType {
    NOLIMIT(0),
    PERSONANDKINDGOOD(1);

    public int code;

    private ActivityLimitType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans linearly, comparing code.intValue(). Null, or any code other than 0 and 1, returns
     * null.
     */
    public static ActivityLimitType fromCode(Integer code) {
        if (code==null) {
            return null;
        }

        for (ActivityLimitType value : ActivityLimitType.values()) {
            if (value.getCode() == code.intValue()) {
                return value;
            }
        }

        return null;
    }
}
