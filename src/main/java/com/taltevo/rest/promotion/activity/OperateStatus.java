/*
 * Maps three operate states to byte codes and looks a state up by its code.
 */
package com.taltevo.rest.promotion.activity;

public enum OperateStatus {
    DELETE((byte)0), ENABLE((byte)1), PAUSE((byte) 2);

    private Byte code;

    private OperateStatus(Byte code) {
        this.code = code;
    }

    /**
     * Compares with Byte.equals, so any Byte of equal value matches; fromCode((byte) 2) returns
     * PAUSE, while null or an unknown code such as 5 returns null.
     */
    public static OperateStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (OperateStatus activityOrderStatus : OperateStatus.values()) {
            if (activityOrderStatus.getCode().equals(code)) {
                return activityOrderStatus;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }
}
