/*
 * Operation codes for a rental order: 1 modify, 2 cancel, 3 modification in progress. Each code
 * has a Chinese description.
 */
package com.taltevo.rest.rentalv2;

public enum OperationType {
    MODIFY((byte)1,"修改"),
    CANCLE((byte)2,"取消"),
    MODIFYING((byte)3,"修改中"),
    ;
    public byte code;
    public String describe;

    private OperationType(byte code,String describe) {
        this.code = code;
        this.describe = describe;
    }

    /**
     * Scans values() with a primitive comparison, and any byte other than 1, 2 or 3 returns null.
     */
    public static OperationType fromCode(byte code) {
        OperationType[] operationTypes = OperationType.values();
        for (OperationType type : operationTypes) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    public String getDescribe() {
        return describe;
    }
}
