/*
 * Maps the byte codes 1, 2 and 3 to three kinds of route support.
 */
package com.taltevo.rest.router;

public enum RouterType {

    ALL_SUPPORT((byte) 1), WEB_SUPPORT((byte) 2), NATIVE_SUPPORT((byte) 3);

    public byte code;

    RouterType(byte code) {
        this.code = code;
    }

    public static RouterType fromCode(Byte code) {
        if (code != null) {
            for (RouterType type : values()) {
                // The Byte is unboxed and compared by value, so a code of 4 matches no constant
                // and the method falls through to return null.
                if (code == type.getCode()) {
                    return type;
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }
}
