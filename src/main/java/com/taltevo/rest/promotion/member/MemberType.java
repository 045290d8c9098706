/*
 * Enumerates member types, each tying a one-byte code to a Chinese display label, with fromCode
 * turning a stored byte back into its constant.
 */
package com.taltevo.rest.promotion.member;

public enum MemberType {
    EMPTY((byte)0, "预留"),
    PERSONAL((byte)1, "个人"),
    ENTERPRISE((byte)2, "企业");

    public Byte code;
    public String message;

    MemberType(Byte code, String message){
        this.code = code;
        this.message = message;
    }

    /**
     * Returns null for a null code or a code with no constant: fromCode((byte)2) gives ENTERPRISE,
     * and fromCode((byte)3) gives null. Bytes are compared by value, not by Byte identity.
     */
    public static MemberType fromCode(Byte code){
        if (code == null){
            return null;
        }
        for (MemberType type : MemberType.values()){
            if (type.getCode().byteValue() == code.byteValue()){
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
