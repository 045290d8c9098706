/*
 * Assigns byte code 1 (by length of service) and byte code 2 (fixed number) to the ways added
 * vacation is granted; fromCode reverses the mapping.
 */
package com.taltevo.rest.approval;

/**
 * <ul>
 *     <li>EMPLOYEE_LENGTH:按工龄</li>
 *     <li>FIXED_NUM:固定数量 </li>
 * </ul>
 */
public enum AddApprovalVacationType {

    EMPLOYEE_LENGTH((byte) 1),
    FIXED_NUM((byte) 2);

    ;

    public byte code;

    AddApprovalVacationType(byte code) {
        this.code = code;
    }

    /**
     * Null input skips the loop; otherwise the Byte is unboxed and compared with each code, so an
     * input of 3 returns null.
     */
    public static AddApprovalVacationType fromCode(Byte code) {
        if (code != null) {
            for (AddApprovalVacationType value : AddApprovalVacationType.values()) {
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
