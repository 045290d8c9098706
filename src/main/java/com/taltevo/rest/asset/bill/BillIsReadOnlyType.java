/*
 * Gives the read-only flag Byte codes 0 and 1 and maps a code back to its constant.
 */
package com.taltevo.rest.asset.bill;

/**
 * <p>
 *     0:不是只读状态 <br>
 *     1:只读状态
 * </p>
 */
public enum BillIsReadOnlyType {
    IS_NOT_READONLY((byte) 0), IS_READONLY((byte) 1);

    private BillIsReadOnlyType(Byte code) {
        this.code = code;
    }

    /**
     * Returns null for a null code or any value other than 0 and 1, so check the result before
     * using it.
     */
    public static BillIsReadOnlyType fromCode(Byte code) {
        for (BillIsReadOnlyType type : BillIsReadOnlyType.values()) {
            if (type.getCode().equals(code)) {
                return type;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }

    public Byte code;
}
