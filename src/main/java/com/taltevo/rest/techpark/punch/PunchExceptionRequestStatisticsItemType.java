/*
 * Defines a single exception request statistics type, ASK_FOR_LEAVE, whose byte code is 1.
 */
package com.taltevo.rest.techpark.punch;

public enum PunchExceptionRequestStatisticsItemType {
    ASK_FOR_LEAVE((byte)1);

    public byte code;

    private PunchExceptionRequestStatisticsItemType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
