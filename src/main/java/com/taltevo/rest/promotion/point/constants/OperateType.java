/*
 * Maps the byte codes stored for point operations to named constants with a display message:
 * purchase 1, bookkeeping 2 and write-off 3.
 */
package com.taltevo.rest.promotion.point.constants;

public enum OperateType {
    /**
     * The constants are declared as 1, 3, 2, so ordinal() does not follow the codes; match on
     * getCode instead.
     */
    buy((byte)1,"购买"),
    destroy((byte)3,"核销"),
    booking((byte)2,"记账");

    public Byte code;
    public String message;

    OperateType(Byte code,String message){
        this.code = code;
        this.message = message;
    }

    /**
     * Compares primitive byte values, so fromCode((byte) 3) returns destroy; a null or unmatched
     * code returns null.
     */
    public static OperateType fromCode(Byte code) {
        if(code!=null) {
            for(OperateType values:values()){
                if(values.getCode().byteValue() == code.byteValue()){
                    return values;
                }
            }
        }
        return null;
    }

    public Byte getCode() { return code; }
    public String getMessage() {return message;}
    public void setCode(Byte code) {this.code = code;}
    public void setMessage(String message) {this.message = message;}
}
