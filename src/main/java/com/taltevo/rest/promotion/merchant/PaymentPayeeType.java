/*
 * Maps payee type code 1 (personal) or 2 (business) to an enum constant and a Chinese label, built
 * like MerchantsStatus.
 */
package com.taltevo.rest.promotion.merchant;

public enum PaymentPayeeType {
    PERSONAL((int)1),    // 个人
    BUSINESS((int)2);   // 企业

    public int code;

    private PaymentPayeeType(int code) {
        this.code = code;
    }

    public int getCode(){
        return this.code;
    }

    /**
     * Null or an unmatched code such as 0 yields null rather than an exception.
     */
    public static PaymentPayeeType fromCode(Integer code){
        if(code == null){
            return null;
        }
        for(PaymentPayeeType status : PaymentPayeeType.values()){
            if(status.getCode() == code){
                return status;
            }
        }
        return null;
    }

    /**
     * Returns an empty string for null or any code but 1 and 2.
     */
    public static String toName(Integer code) {
        if(code == null){
            return "";
        }
        String name = "";
        switch (code) {
            case 1:
                name = "个人";
                break;
            case 2:
                name = "企业";
                break;
        }
        return name;
    }
}
