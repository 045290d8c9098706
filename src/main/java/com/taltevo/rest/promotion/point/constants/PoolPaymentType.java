/*
 * How a pool's points are paid for: 0 unknow (reserved), 1 no purchase needed, 2 bought in
 * advance, 3 paid each cycle.
 */
package com.taltevo.rest.promotion.point.constants;

public enum PoolPaymentType {
    unknow((byte)0,"预留"),
    NoBuy((byte)1,"无需购买"),
    PrePurchase((byte)2,"预先购买"),
    CyclePayment((byte)3,"周期缴费");

    public Byte code;
    public String message;

    PoolPaymentType(Byte code,String message){
        this.code = code;
        this.message = message;
    }

    /**
     * Matches on primitive byte value, so fromCode((byte) 3) gives CyclePayment, and null or an
     * unknown code gives null.
     */
    public static PoolPaymentType fromCode(Byte code) {
        if(code!=null) {
            for(PoolPaymentType values:values()){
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
