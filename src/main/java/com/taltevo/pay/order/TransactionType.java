/*
 * Maps transaction kinds to codes 0 to 5; RECHARGE, WITHDRAW and REFUND use the same codes 1, 2
 * and 4 as in OrderType.
 */
package com.taltevo.pay.order;

public enum TransactionType {
    FEECHARGE(0), RECHARGE(1), WITHDRAW(2), ORDERPAYMENT(3), REFUND(4), REFUND_FEECHARGE(5);

    private int code;
    TransactionType(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Null or a code outside 0 to 5 gives null.
     */
    public static TransactionType fromCode(Integer code) {
        if(code != null){
            for(TransactionType v : TransactionType.values()){
                if(v.getCode() == code)
                    return v;
            }
        }
        return null;
    }
}
