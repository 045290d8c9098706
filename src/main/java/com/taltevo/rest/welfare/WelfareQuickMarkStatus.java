/*
 * Scan state of a welfare QR code as a Byte code, 0 for not scanned and 1 for scanned, with
 * fromCode mapping a code back to its constant.
 */
package com.taltevo.rest.welfare;

/**
 * <ul>
 * <li>UN_SCAN：未被扫描</li>
 * <li>BE_SCAN：已被扫描</li>
 * </ul>
 */
public enum WelfareQuickMarkStatus {
    UN_SCAN((byte)0),
    BE_SCAN((byte)1);

    public Byte code;

    private WelfareQuickMarkStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * A null code, or a code that matches neither constant, yields null.
     */
    public static WelfareQuickMarkStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (WelfareQuickMarkStatus status : WelfareQuickMarkStatus.values()) {
            if (status.getCode() == code) {
                return status;
            }
        }
        return null;
    }

}
