/*
 * Names two operation sources, each with a string code equal to its constant name, and looks a
 * constant up from that string.
 */
package com.taltevo.rest.enterprisepaymentauth;

public enum OperateSourceType {
    PAYMENT_SCENE("PAYMENT_SCENE"), LIMIT_AMOUNT("LIMIT_AMOUNT");

    private String code;
    
    private OperateSourceType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matching uses case-sensitive equals, so "limit_amount" or null yields null rather than
     * LIMIT_AMOUNT.
     */
    public static OperateSourceType fromCode(String code) {
        if (code != null) {
            for (OperateSourceType value : OperateSourceType.values()) {
                if (value.code.equals(code)) {
                    return value;
                }
            }
        }
        return null;
    }
}
