/*
 * Two-valued flag, kept as a byte code 0 or 1 with a Chinese label, telling whether something is
 * included.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum CheckListFlag {
    NO((byte)0,"不含"),YES((byte)1,"含");

    CheckListFlag(Byte code, String message){
        this.code = code;
        this.message = message;
    }

    public Byte code;
    public String message;

    /**
     * Compares byte values; a null code, or any byte other than 0 and 1 such as (byte)2, returns
     * null.
     */
    public static CheckListFlag fromCode(Byte code){
        if (code==null){
            return null;
        }
        for (CheckListFlag flag:CheckListFlag.values()){
            if (flag.getCode().byteValue()==code.byteValue()){
                return flag ;
            }
        }
        return null ;
    }
    public Byte getCode() {
        return code;
    }

    public void setCode(Byte code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
