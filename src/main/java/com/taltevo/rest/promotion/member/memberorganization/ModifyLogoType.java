/*
 * Two-value flag enum: code 0 carries a can-modify label and code 1 a cannot-modify label.
 */
package com.taltevo.rest.promotion.member.memberorganization;

public enum ModifyLogoType {
    CAN_MODIFY((byte)0,"可以修改"),
    NOT_CAN_MODIFY((byte)1,"不能修改");

    public Byte code;
    public String message;

    ModifyLogoType(Byte code, String message){
        this.code = code;
        this.message = message;
    }

    /**
     * Returns null for null or an unknown byte: fromCode((byte)1) gives NOT_CAN_MODIFY, and
     * fromCode((byte)5) gives null. Bytes are compared by value.
     */
    public static ModifyLogoType fromCode(Byte code){
        if (code == null){
            return null;
        }

        for(ModifyLogoType type : ModifyLogoType.values()) {
            if(type.getCode().byteValue() == code.byteValue())
                return type;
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
