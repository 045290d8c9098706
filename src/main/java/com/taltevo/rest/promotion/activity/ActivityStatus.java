/*
 * Maps activity status to codes: 0 for INVALID, 1 for UNSTART, 2 for UNDERWAY and 3 for COMPLETE.
 */
package com.taltevo.rest.promotion.activity;

/**
 * 活动状态
 */
public enum ActivityStatus {
    INVALID(0),
    UNSTART(1),
    UNDERWAY(2),
    COMPLETE(3);

    public int code;

    private ActivityStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans linearly, comparing code.intValue(). Null, or any code outside 0 to 3, returns null.
     */
    public static ActivityStatus fromCode(Integer code) {
        if (code==null) {
            return null;
        }

        for (ActivityStatus value : ActivityStatus.values()) {
            if (value.getCode() == code.intValue()) {
                return value;
            }
        }

        return null;
    }
}
