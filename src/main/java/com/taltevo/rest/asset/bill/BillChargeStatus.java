/*
 * Gives the two charge states Byte codes 0 and 1 and maps a code back to its constant.
 */
package com.taltevo.rest.asset.bill;

/**
 * <p>
 * <ul>
 * <li>OWED(0):欠费</li>
 * <li>NORMAL(1):未欠费</li>
 * </ul>
 * </p>
 */
 public enum BillChargeStatus {
    OWED((byte) 0), NORMAL((byte) 1); 

    private BillChargeStatus(Byte code) {
        this.code = code;
    }

    /**
     * A null or unlisted code falls through the loop and returns null, so callers must handle a
     * null result.
     */
    public static BillChargeStatus fromCode(Byte code) {
        for (BillChargeStatus type : BillChargeStatus.values()) {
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
