/*
 * Maps each owner kind to a byte code, which is read through the public field or through getCode.
 */
package com.taltevo.aclink.rest.aclink;

/**
 * Owner of a door: 0 community, 1 enterprise.
 */
public enum DoorAccessOwnerType {

    COMMUNITY((byte) 0),
    ENTERPRISE((byte) 1);

    public byte code;

    private DoorAccessOwnerType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
