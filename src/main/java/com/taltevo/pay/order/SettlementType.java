/*
 * Maps settlement periods to codes; DAILY is 0 and WEEKLY is 7, so codes 1 to 6 match nothing.
 */
package com.taltevo.pay.order;

public enum SettlementType {
    DAILY(0),
    WEEKLY(7);

    private int code;
    SettlementType(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * fromCode(3) therefore returns null, as does a null argument.
     */
    public static SettlementType fromCode(Integer code) {
        if(code != null){
            for(SettlementType v : SettlementType.values()){
                if(v.getCode() == code)
                    return v;
            }
        }
        return null;
    }
}
