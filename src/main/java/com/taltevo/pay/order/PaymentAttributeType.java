/*
 * Assigns each queryable payment attribute a fixed integer code; PaymentAttributes wraps these
 * codes as query fields.
 */
package com.taltevo.pay.order;

public enum PaymentAttributeType {
    ID(0), BIZ_SYSTEM_ID(1), ACCOUNT_CODE(2), USER_ID(3),
    CLIENT_APP_ID(4), PAYMENT_TYPE(5), PAYMENT_STATUS(6), PAYMENT_STATUS_UPDATE_TIME(7),
    SETTLEMENT_TYPE(8), ORDER_ID(9), ORDER_AMOUNT(10), PAYER_USER_ID(11), PAYEE_USER_ID(12),
    AMOUNT(13), TRASACTION_TYPE(14), TRANSACTION_TIME(15), BIZ_ORDER_NUM(16),
    SETTLEMENT_TIME(17), SETTLEMENT_STATUS(18),
    DISTRIBUTION_REMARK(19), DISTRIBUTION_USER_ID(20),
    SUPPORTING_ORDER_NUM(21), CREATE_TIME(22), ASSOC_ORDER_ID(23),
    /**
     * The remark codes jump from 23 to 100, so codes 24 to 99 match no constant and fromCode(24)
     * returns null.
     */
    REMARK1(100), REMARK2(101), REMARK3(102), REMARK4(103), REMARK5(104) ;

    private int code;
    PaymentAttributeType(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans all 29 constants in declaration order; null input returns null without scanning.
     */
    public static PaymentAttributeType fromCode(Integer code) {
        if(code != null){
            for(PaymentAttributeType v : PaymentAttributeType.values()){
                if(v.getCode() == code)
                    return v;
            }
        }
        return null;
    }
}
