/*
 * Maps each controller kind to a byte code from 0 to 7, and fromCode maps a code back to its enum.
 */
package com.taltevo.aclink.rest.aclink;

/**
 * Kind of door controller, as the doorType of a door or a key.
 */
public enum DoorAccessType {

    ZLACLINK_WIFI((byte) 0),
    ZLACLINK_NOWIFI((byte) 1),
    ACLINK_ZL_GROUP((byte) 2),
    ZLACLINK_UNION((byte) 3),
    ZUOLIN_V3((byte) 4),
    WEIGEN((byte) 5),
    WEIGEN_UNION((byte) 6),
    MOREDIAN((byte) 7);

    public byte code;

    private DoorAccessType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static DoorAccessType fromCode(Byte code) {
        for (DoorAccessType value : values()) {
            // The null check comes first so that code.byteValue() is never called on null.
            // Otherwise the first constant whose byte is equal wins: 5 gives WEIGEN, while 8
            // matches nothing and falls through to null.
            if (code != null && value.getCode() == code.byteValue()) {
                return value;
            }
        }
        return null;
    }
}
