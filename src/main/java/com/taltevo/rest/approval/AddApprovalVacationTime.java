/*
 * Maps the two ways of counting added vacation time to byte codes 1 and 2, and fromCode turns a
 * stored code back into a constant.
 */
package com.taltevo.rest.approval;

/**
 * <ul>
 *     <li>EMPLOYEE_IN_TIME:按入职时间计算</li>
 *     <li>YEAR_BEGIN:按年初开始计算</li>
 * </ul>
 */
public enum AddApprovalVacationTime {

    EMPLOYEE_IN_TIME((byte) 1),
    YEAR_BEGIN((byte) 2);

    ;

    public byte code;

    AddApprovalVacationTime(byte code) {
        this.code = code;
    }

    /**
     * Unboxes code for the == test, so values compare numerically; a null code or any code other
     * than 1 or 2 yields null instead of throwing.
     */
    public static AddApprovalVacationTime fromCode(Byte code) {
        if (code != null) {
            for (AddApprovalVacationTime value : AddApprovalVacationTime.values()) {
                if (code == value.getCode()) {
                    return value;
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }
}
