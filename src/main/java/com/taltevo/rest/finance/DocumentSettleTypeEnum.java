/*
 * Six settlement payment types with codes 0 to 5 and labels, with UNKNOWN taking code 0.
 */
package com.taltevo.rest.finance;

public enum DocumentSettleTypeEnum {
    UNKNOWN(0,"其他支付"),
    WECHAT(1,"微信支付"),
    ALIPAY(2,"支付宝支付"),
    CASH(3,"线下现金支付"),
    EBANK(4,"网关支付"),
    ENTERPRISE_BILL(5,"企业账单支付");

    /**
     * The code is an Integer here, where most enums in this package use a byte.
     */
    public Integer code;
    public String desc;

    DocumentSettleTypeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Takes a Byte although codes are Integer. The comparison unboxes getCode() and widens the
     * byte to int, so (byte)3 matches CASH and (byte)0 matches UNKNOWN rather than giving null.
     * Only null or values outside 0..5 return null.
     */
    public static DocumentSettleTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (DocumentSettleTypeEnum dste : DocumentSettleTypeEnum.values()) {
                if (code.byteValue() == dste.getCode()) {
                    return dste;
                }
            }
        }

        return null;

    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
