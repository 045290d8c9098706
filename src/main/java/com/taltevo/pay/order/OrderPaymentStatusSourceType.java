/*
 * Maps the integer codes 0, 1 and 2 to constants that label where a recorded order payment status
 * came from.
 */
package com.taltevo.pay.order;

public enum OrderPaymentStatusSourceType {
    SOURCE_RESPONSE(0),
    SOURCE_CALLBACK(1),
    SOURCE_CONFIRM_RESPONSE(2);

    private int code;
    OrderPaymentStatusSourceType(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Compares each constant's code with the unboxed argument; null or an unlisted code such as 3
     * gives null.
     */
    public static OrderPaymentStatusSourceType fromCode(Integer code) {
        if(code != null){
            for(OrderPaymentStatusSourceType v : OrderPaymentStatusSourceType.values()){
                if(v.getCode() == code)
                    return v;
            }
        }
        return null;
    }
}
