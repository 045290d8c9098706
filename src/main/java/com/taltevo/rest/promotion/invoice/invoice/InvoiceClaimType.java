/*
 * How an invoice is claimed, as a byte code: 0 unknown, 1 email, 2 post and 3 self pickup, each
 * with a Chinese label.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum InvoiceClaimType {
    UNKNOWN((byte)0,"未知"),
    EMAIL((byte)1,"电子邮箱"),
    POST((byte)2,"邮寄"),
    SELF((byte)3,"自取");

    InvoiceClaimType(Byte code, String message){
        this.code = code;
        this.message = message;
    }

    public Byte code;
    public String message;

    /**
     * Matches by byte value. Null and codes outside 0 to 3, such as 4, give null rather than
     * UNKNOWN.
     */
    public static InvoiceClaimType fromCode(Byte code){
        if (code==null){
            return null;
        }
        for (InvoiceClaimType flag:InvoiceClaimType.values()){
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
