/*
 * Gives byte codes to two creation types: FACE_PUNCH is 1 and GO_OUT is 2.
 */
package com.taltevo.rest.techpark.punch;

public enum CreateType {
    FACE_PUNCH((byte)1),
    GO_OUT((byte)2);

    public byte code;

    private CreateType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
