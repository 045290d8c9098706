/*
 * Maps the byte codes for where a payment came from to constants with display text: 0 unknow, 1
 * account balance, 2 gateway payment.
 */
package com.taltevo.rest.promotion.point.constants;

public enum PayType {
    /**
     * Code 0 carries the text for bookkeeping, the same text as OperateType.booking.
     */
    unknow((byte)0,"记账"),
    AccountBalance((byte)1,"账户余额"),
    GatewayPayment((byte)2,"网关支付");

    public Byte code;
    public String message;

    PayType(Byte code,String message){
        this.code = code;
        this.message = message;
    }

    /**
     * Scans by byte value, so fromCode((byte) 2) returns GatewayPayment, and null or an unknown
     * code gives null.
     */
    public static PayType fromCode(Byte code) {
        if(code!=null) {
            for(PayType values:values()){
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
