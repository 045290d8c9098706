package com.taltevo.aclink.rest.aclink;

/**
 * Kind of a door authorization: 0 regular, 1 temporary, 2 Lingling visitor.
 */
public enum DoorAuthType {

    FOREVER((byte) 0),
    TEMPERATE((byte) 1),
    LINGLING_VISITOR((byte) 2);

    public byte code;

    private DoorAuthType(byte code) {
        this.code = code;
    }

    /**
     * Primitive code. A null Byte authType must be checked before comparing.
     */
    public byte getCode() {
        return code;
    }
}
