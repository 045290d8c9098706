/*
 * Maps DAY and WEEK to the byte codes 0 and 1, and maps those codes back to the constants.
 */
package com.taltevo.rest.workReport;

public enum MonthTimeType {
    DAY((byte) 0),
    WEEK((byte) 1);

    public byte code;

    MonthTimeType(byte code) {
        this.code = code;
    }

    public static MonthTimeType fromCode(Byte code) {
        // This check runs first because comparing against a null Byte would unbox it and throw
        // NullPointerException; an unknown code such as 2 also yields null after the loop.
        if (code == null) {
            return null;
        }
        for (MonthTimeType value : values()) {
            if (value.getCode() == code) {
                return value;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }
}
