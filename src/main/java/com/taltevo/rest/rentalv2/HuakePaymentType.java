/*
 * Two payment modes with boxed Byte codes: 1 for online payment and 0 for on-account billing, each
 * with a Chinese description.
 */
package com.taltevo.rest.rentalv2;

/**
 * <ul>
 * <li>ONLINE_PAY((byte) 1, "在线支付"):在线支付</li>
 * <li>ON_ACCOUNT((byte) 0, "挂账支付"):挂账支付</li>
 * </ul>
 */
public enum HuakePaymentType {
    ONLINE_PAY((byte) 1, "在线支付"), ON_ACCOUNT((byte) 0, "挂账支付");

    public Byte code;
    public String describe;

    private HuakePaymentType(Byte code, String describe) {
        this.code = code;
        this.describe = describe;
    }

    public static HuakePaymentType fromCode(Byte code) {
        HuakePaymentType[] pickPaymentTypes = HuakePaymentType.values();
        for (HuakePaymentType paymentType : pickPaymentTypes) {
            // Calls equals on the constant's non-null code, so a null argument matches nothing and
            // returns null instead of throwing.
            if (paymentType.getCode().equals(code)) {
                return paymentType;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }

    public String getDescribe() {
        return describe;
    }
}
