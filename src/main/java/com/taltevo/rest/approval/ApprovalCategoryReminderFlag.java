/*
 * Maps whether an approval category reminds to Byte codes 0 and 1.
 */
package com.taltevo.rest.approval;

/**
 * Approval category reminder flag.
 */
public enum ApprovalCategoryReminderFlag {
    /** 不提醒 */
    INACTIVE((byte) 0),
    /** 提醒 */
    ACTIVE((byte) 1);

    private Byte code;

    ApprovalCategoryReminderFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Uses Byte.equals, so (byte) 1 gives ACTIVE, while 2 or null give null rather than an
     * exception.
     */
    public static ApprovalCategoryReminderFlag fromCode(Byte code) {
        for (ApprovalCategoryReminderFlag v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
