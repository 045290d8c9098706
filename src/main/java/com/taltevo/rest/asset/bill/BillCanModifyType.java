/*
 * Encodes a bill's modifiability as Byte 0 or 1 and converts a code back to its constant.
 */
package com.taltevo.rest.asset.bill;

/**
 * <p>
 * <ul>
 * <li>CAN_NOT_MODIFY(0):不可修改</li>
 * <li>CAN_MODIFY(1):可修改</li>
 * </ul>
 * </p>
 */
 public enum BillCanModifyType {
    CAN_NOT_MODIFY((byte) 0), CAN_MODIFY((byte) 1); 

    private BillCanModifyType(Byte code) {
        this.code = code;
    }

    /**
     * Returns null for a null code or any value other than 0 or 1. equals runs on the constant's
     * Byte, so the argument is never unboxed.
     */
    public static BillCanModifyType fromCode(Byte code) {
        for (BillCanModifyType type : BillCanModifyType.values()) {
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
