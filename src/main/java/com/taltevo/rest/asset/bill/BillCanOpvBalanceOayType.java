/*
 * Provides two constants with Byte codes 0 and 1 for the balance-pay flag, plus a reverse lookup
 * from code to constant.
 */
package com.taltevo.rest.asset.bill;

/**
 * <p>
 * <ul>
 * <li>CAN_NOT_BALANCE_PAY(0):不可余额支付</li>
 * <li>CAN_BALANCE_PAY(1):可余额支付</li>
 * </ul>
 * </p>
 */
 public enum BillCanOpvBalanceOayType {
    CAN_NOT_BALANCE_PAY((byte) 0), CAN_BALANCE_PAY((byte) 1); 

    private BillCanOpvBalanceOayType(Byte code) {
        this.code = code;
    }

    /**
     * A null argument or any code other than 0 or 1 returns null. The comparison calls equals on
     * the constant's code, so it never unboxes the argument.
     */
    public static BillCanOpvBalanceOayType fromCode(Byte code) {
        for (BillCanOpvBalanceOayType type : BillCanOpvBalanceOayType.values()) {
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
