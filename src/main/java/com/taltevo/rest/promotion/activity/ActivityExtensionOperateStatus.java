/*
 * Maps the operate status of an activity extension to codes: 0 for INVALID, 1 for START and 2 for
 * CLOSE.
 */
package com.taltevo.rest.promotion.activity;

public enum ActivityExtensionOperateStatus {
    INVALID(0),
    START(1),
    CLOSE(2);

    public int code;

    private ActivityExtensionOperateStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Compares code.intValue() against each constant. Null, or a code outside 0 to 2, returns
     * null.
     */
    public static ActivityExtensionOperateStatus fromCode(Integer code) {
        if (code == null) {
            return null;
        }

        for (ActivityExtensionOperateStatus value : ActivityExtensionOperateStatus.values()) {
            if (value.getCode() == code.intValue()) {
                return value;
            }
        }

        return null;
    }


}
