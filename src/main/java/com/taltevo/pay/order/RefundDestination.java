/*
 * Maps the two refund destinations, balance and bank card, to the codes 1 and 2.
 */
package com.taltevo.pay.order;

public enum RefundDestination {
    BALANCE(1),
    BANK_CARD(2)
    ;

    private int code;
    RefundDestination(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns null for null or any other code, e.g. 3.
     */
    public static RefundDestination fromCode(Integer code) {
        if(code != null){
            for(RefundDestination v : RefundDestination.values()){
                if(v.getCode() == code)
                    return v;
            }
        }
        return null;
    }
}
