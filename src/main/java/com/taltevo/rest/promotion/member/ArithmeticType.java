/*
 * Byte codes that tell whether a member rule's calculation rewards or punishes, each with a
 * Chinese label. fromCode maps a stored code back to its constant.
 */
package com.taltevo.rest.promotion.member;

/**
 * <p>
 *计算类型
 * </p>
 */
public enum ArithmeticType {

    /**
     *奖励
     */
    REWARD((byte)1,"奖励"),

    /**
     * 惩罚
     */
    PUNISHMENT((byte)2,"惩罚");

    public Byte code;
    public String message;

    ArithmeticType(Byte code,String message){
        this.code = code;
        this.message = message;
    }

    /**
     * Compares primitive bytes in declaration order. (byte)2 yields PUNISHMENT, while null, 0 or
     * any other unlisted code yields null, since no constant uses 0.
     */
    public static ArithmeticType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ArithmeticType type : ArithmeticType.values()) {
            if (type.getCode().byteValue() == code.byteValue()) {
                return type;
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
