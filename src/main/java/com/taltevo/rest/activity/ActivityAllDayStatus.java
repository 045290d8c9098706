/*
 * Maps the activity's all-day flag between its byte code and a constant: 0 means half day and 1
 * means all day.
 */
package com.taltevo.rest.activity;

/**
 * <p>
 *     是否是全天活动：全天活动1，半天活动0.
 * </p>
 */
public enum ActivityAllDayStatus {

    HALF_DAY((byte)0), ALL_DAY((byte)1);

    public byte code;

    ActivityAllDayStatus(byte code){
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Scans the constants for a matching code and returns null for any code that is neither 0 nor
     * 1, such as 2.
     */
    public static ActivityAllDayStatus fromCode(byte code) {
        for(ActivityAllDayStatus status : values()){
            if(status.getCode() == code){
                return status;
            }
        }
        return null;
    }
}
