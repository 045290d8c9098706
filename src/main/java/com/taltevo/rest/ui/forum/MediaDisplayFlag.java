/*
 * Encodes a yes/no display flag as byte 0 for NO and 1 for YES.
 */
package com.taltevo.rest.ui.forum;

public enum MediaDisplayFlag {
    NO((byte)0),
    YES((byte)1);

    public byte code;

    private MediaDisplayFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
