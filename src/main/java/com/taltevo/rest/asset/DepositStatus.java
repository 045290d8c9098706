/*
 * Lists four deposit states with Byte codes 0 to 3.
 */
package com.taltevo.rest.asset;

public enum DepositStatus {
    INACTIVE((byte) 0),
    UNRECORDED((byte) 1), // 未录入
    RECORDED((byte) 2), // 已录入
    SETTLED((byte) 3); // 已结清

    public Byte code;

    private DepositStatus(Byte code) {
        this.code = code;
    }

    /**
     * Linear scan of values(); code 2 gives RECORDED, while null or an unlisted code such as 7
     * gives null.
     */
    public static DepositStatus fromCode(Byte code) {
        for (DepositStatus value : values()) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }
}
