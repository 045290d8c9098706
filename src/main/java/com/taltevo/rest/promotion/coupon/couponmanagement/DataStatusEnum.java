/*
 * Lists data statuses as byte keys 0 to 2 with messages. fromKey compares keys by int value and
 * returns the matching constant, or null for a null key or for one such as 5 that no constant
 * uses.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

public enum DataStatusEnum {
    INVALID((byte)0,"失效"),AUDITING((byte)1,"待审核"),NORMAL((byte)2,"有效");
    DataStatusEnum(Byte key,String message){
        this.key = key;
        this.message = message;
    }
    public Byte key;
    public String message;

    public static DataStatusEnum fromKey(Byte key){
        if (key == null){
            return null;
        }
        for (DataStatusEnum dataStatusEnum : DataStatusEnum.values()){
            if (dataStatusEnum.getKey().intValue() == key.intValue()){
                return dataStatusEnum;
            }
        }
        return null;
    }

    public Byte getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Changing a key here alters what fromKey matches everywhere in the JVM.
     */
    public void setKey(Byte key) {
        this.key = key;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
