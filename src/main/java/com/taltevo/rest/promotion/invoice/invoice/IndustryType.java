/*
 * Industry category as a byte code: 0 unknown, 1 commerce and 2 others, each with a Chinese label.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum IndustryType {
    UNKNOWN((byte)0,"未知"),
    COMMERCE((byte)1,"商业"),
    OTHERS((byte)2,"其他");
    IndustryType(Byte code, String message){
        this.code = code;
        this.message = message;
    }

    public Byte code;
    public String message;

    /**
     * Null yields null rather than UNKNOWN, and so does any unmatched code such as 3. Only 0 maps
     * to UNKNOWN.
     */
    public static IndustryType fromCode(Byte code){
        if (code==null){
            return null;
        }
        for (IndustryType flag:IndustryType.values()){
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
