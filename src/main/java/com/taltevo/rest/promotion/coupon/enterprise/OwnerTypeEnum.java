/*
 * Maps the string codes "1" and "2" to two owner kinds, each with a display message, and resolves
 * a code back to its constant.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

public enum OwnerTypeEnum {
    PERSONAL("1","个人"),ENTERPRISE("2","企业");

    public String code;

    public String message;

    OwnerTypeEnum(String code,String message){
        this.code = code;
        this.message = message;
    }

    /**
     * Calls equals on the argument after the null check, so the match is exact text. For example,
     * fromCode("2") returns ENTERPRISE, while fromCode("02") or fromCode(" 2") returns null.
     */
    public static OwnerTypeEnum fromCode(String string){
        if (string == null){
            return null;
        }
        for (OwnerTypeEnum ote : OwnerTypeEnum.values()){
            if (string.equals(ote.getCode())){
                return ote;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
