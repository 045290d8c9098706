/*
 * Maps order kinds to the integer codes 1 to 4 and turns a code into a Chinese display label.
 */
package com.taltevo.pay.order;

public enum OrderType {
    RECHARGE(1), WITHDRAW(2), PURCHACE(3), REFUND(4);

    private int code;
    OrderType(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static OrderType fromCode(Integer code) {
        if(code != null){
            for(OrderType v : OrderType.values()){
                if(v.getCode() == code)
                    return v;
            }
        }
        return null;
    }

    /**
     * Works straight from the integer, not through fromCode; null or any code outside 1 to 4, e.g.
     * 0, yields the empty string rather than null.
     */
    public static String toName(Integer code){
        if(code == null){
            return "";
        }
        switch(code) {
            case 1:
                return "充值";
            case 2:
                return "提现";
            case 3:
                return "支付";
            case 4:
                return "退款";
        }
        return "";
    }
}
