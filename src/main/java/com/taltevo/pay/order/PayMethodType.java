/*
 * Maps two payment methods to the codes 1 and 2 and gives each code a Chinese label.
 */
package com.taltevo.pay.order;

public enum PayMethodType {
    APP_PAY(1), //微信APP支付
    OTHER_PAY(2),// 网关支付
    ;

    private int code;
    PayMethodType(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static PayMethodType fromCode(Integer code) {
        if(code != null){
            for(PayMethodType v : PayMethodType.values()){
                if(v.getCode() == code)
                    return v;
            }
        }
        return null;
    }

    /**
     * Starts from an empty name and overwrites it only for codes 1 and 2, so null or e.g. 3
     * returns the empty string; both labels match PaymentType.toName for the same codes.
     */
    public static String toName(Integer code){
        String name = "";
        if(code == null){
            return name;
        }
        switch(code) {
            case 1:
                name = "微信APP支付";
                break;
            case 2:
                name = "网关支付";
                break;
            default:
                break;
        }
        return name;
    }
}
