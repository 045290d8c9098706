/*
 * Maps the byte codes 0 and 1 to NO and YES. fromCode returns null for any other code or for null.
 */
package com.taltevo.rest.energy;

public enum ReadOnlyFlag {

    NO((byte)0), YES((byte)1);

    public Byte code;

    private ReadOnlyFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return this.code;
    }

    public static ReadOnlyFlag fromCode(Byte code) {
        for(ReadOnlyFlag v : ReadOnlyFlag.values()) {
            if(v.getCode().equals(code))
                return v;
        }

        return null;
    }
}
