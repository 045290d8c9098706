/*
 * Status of a point pool, 0 deleted and 1 using, with fromCode mapping a stored byte back to its
 * constant.
 */
package com.taltevo.rest.promotion.point.constants;

public enum PointPoolStatus {
    deleted((byte)0,"已删除"),
    /**
     * This message is a single space, so getMessage returns blank text rather than null for pools
     * in use.
     */
    using((byte)1," "),
    ;

    public Byte code;
    public String message;

    PointPoolStatus(Byte code,String message){
        this.code = code;
        this.message = message;
    }

    /**
     * fromCode((byte) 0) returns deleted; null or any code other than 0 or 1 returns null.
     */
    public static PointPoolStatus fromCode(Byte code) {
        if(code!=null) {
            for(PointPoolStatus values:values()){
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
