/*
 * Gives the delete flag two constants with Byte codes 0 and 1 and a reverse lookup.
 */
package com.taltevo.rest.asset.bill;

/**
 * <p>
 * <ul>
 * <li>INACTIVE(0):未删除</li>
 * <li>ACTIVE(1):已删除</li>
 * </ul>
 * </p>
 */
 public enum BillDeleteFlagType {
    /**
     * ACTIVE carries code 1, which the list above maps to deleted, so go by the code rather than
     * the constant name.
     */
    INACTIVE((byte) 0), ACTIVE((byte) 1); 

    private BillDeleteFlagType(Byte code) {
        this.code = code;
    }

    public static BillDeleteFlagType fromCode(Byte code) {
        for (BillDeleteFlagType type : BillDeleteFlagType.values()) {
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
