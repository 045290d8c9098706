/*
 * Payment method codes CASH 0, WECHAT 1 and ALIPAY 2, each with a lowercase label; the static
 * getMsg maps a PaymentType code to one of those labels.
 */
package com.taltevo.rest.promotion.constants;

import com.taltevo.pay.order.PaymentType;

/**
 * 支付方式编码，code 0通用现金，1微信，2支付宝
 *
 */
public enum PaymentBankCode {
    CASH(0,"cash"), WECHAT(1,"wechat"), ALIPAY(2,"alipay");

    public String msg;
    public int code;
    PaymentBankCode(int code,String msg){
        this.msg = msg;
        this.code = code;
    }

    /**
     * Resolves the Integer through PaymentType.fromCode, then returns "wechat" for the four WeChat
     * variants, "alipay" for the four Ali variants and "cash" for any other type; a null argument
     * returns null.
     */
    public static String getMsg(Integer paymentType){
        if(paymentType != null){
            PaymentType paymentType1 = PaymentType.fromCode(paymentType);
            switch(paymentType1){
                case WECHAT_SCAN_PAY:
                case WECHAT_JS_PAY:
                case WECHAT_APPPAY:
                case WCHAT_CODE_PAY:
                    return "wechat";
                case ALI_SCAN_PAY:
                case ALI_JS_PAY:
                case ALI_JS_ORG_PAY:
                case ALI_CODE_PAY:
                    return "alipay";
                default:
                    return "cash";
            }
        }
        return null;

    }

    public int getCode() {
        return code;
    }


    public String getMsg() {
        return msg;
    }

}
