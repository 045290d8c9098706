/*
 * Defines one statistics item type, UN_ARRIVED, with byte code 1; no code-to-constant lookup
 * exists here.
 */
package com.taltevo.rest.techpark.punch;

public enum PunchStatusStatisticsItemType {
    UN_ARRIVED((byte)1);

    public byte code;

    private PunchStatusStatisticsItemType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
