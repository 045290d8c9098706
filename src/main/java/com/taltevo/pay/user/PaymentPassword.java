/*
 * Codes the absence or presence of a payment password as 0 and 1 and decodes codes back.
 */
package com.taltevo.pay.user;

public enum PaymentPassword {

    //无支付密码版
	
    NO_PaymentPassword(0), PaymentPassword(1);

    private int code;

    private PaymentPassword(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * A null code, or any value other than 0 and 1, returns null.
     */
    public static PaymentPassword fromCode(Integer code) {
        if(code != null) {
            for(PaymentPassword val : PaymentPassword.values()) {
                if(val.getCode() == code.intValue()) {
                    return val;
                }
            }
        }
        return null;
    }
}
