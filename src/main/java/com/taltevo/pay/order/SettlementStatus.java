/*
 * Maps settlement state to 0 for not settled and 1 for settled.
 */
package com.taltevo.pay.order;

public enum SettlementStatus {
    NOT_SETTLED(0),
    SETTLED(1);

    private int code;
    SettlementStatus(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Null or any code other than 0 and 1 gives null rather than an exception.
     */
    public static SettlementStatus fromCode(Integer code) {
        if(code != null){
            for(SettlementStatus v : SettlementStatus.values()){
                if(v.getCode() == code)
                    return v;
            }
        }
        return null;
    }
}
