/*
 * One constant, NONE, with byte code 1 and only a getter.
 */
package com.taltevo.rest.launchpad;

/**
 * Scale type.
 */
public enum ScaleType {
    NONE((byte) 1);

    private Byte code;

    ScaleType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
