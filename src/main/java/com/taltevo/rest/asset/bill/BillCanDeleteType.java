/*
 * Encodes a bill's deletability as Byte 0 or 1 and converts a code back to its constant.
 */
package com.taltevo.rest.asset.bill;

/**
 * <p>
 * <ul>
 * <li>CAN_NOT_DELETE(0):不可删除</li>
 * <li>CAN_DELETE(1):可删除</li>
 * </ul>
 * </p>
 */
 public enum BillCanDeleteType {
    CAN_NOT_DELETE((byte) 0), CAN_DELETE((byte) 1); 

    private BillCanDeleteType(Byte code) {
        this.code = code;
    }

    /**
     * Returns null when code is null or is neither 0 nor 1. Calling equals on the constant's Byte
     * avoids unboxing the argument.
     */
    public static BillCanDeleteType fromCode(Byte code) {
        for (BillCanDeleteType type : BillCanDeleteType.values()) {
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
