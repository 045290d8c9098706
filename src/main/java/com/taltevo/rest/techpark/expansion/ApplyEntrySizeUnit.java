/*
 * Lists area size units; SQUARE_METERS with code 1 is the only constant, and no lookup from a code
 * is defined.
 */
package com.taltevo.rest.techpark.expansion;

public enum ApplyEntrySizeUnit {
    SQUARE_METERS((byte)1);

    public byte code;

    private ApplyEntrySizeUnit(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
