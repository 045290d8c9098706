/*
 * Holds a single clock result constant, SUCESS, with byte code 0.
 */
package com.taltevo.rest.techpark.punch;

public enum ClockCode {
    SUCESS((byte)0);

    public byte code;

    private ClockCode(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
