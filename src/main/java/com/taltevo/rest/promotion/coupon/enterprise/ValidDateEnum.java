/*
 * Maps the Byte codes 1, 2 and 3 to three validity-date modes, each with a display message, and
 * resolves a code back to its constant.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

public enum ValidDateEnum {
    HASVALUE((byte)1,"起止时间"),SAMEDAY((byte)2,"当天生效"),NEXTDAY((byte)3,"隔天生效");

    public Byte code;

    public String message;

    ValidDateEnum(Byte code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Compares byteValue() on both sides, so equal codes match even when they are held in distinct
     * Byte objects. For example, fromCode((byte)3) returns NEXTDAY, and null or 4 returns null.
     */
    public static ValidDateEnum fromCode(Byte b){
        if (b == null){
            return null;
        }
        for (ValidDateEnum vde : ValidDateEnum.values()){
            if (vde.getCode().byteValue() == b.byteValue()){
                return vde;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Byte code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
