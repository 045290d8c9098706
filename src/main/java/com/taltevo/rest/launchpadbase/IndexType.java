/*
 * Four index kinds with byte codes 1 to 4, plus a reverse lookup.
 */
package com.taltevo.rest.launchpadbase;

/**
 * Index type.
 */
public enum IndexType {
    CONTAINER((byte) 1),
    APPLICATION((byte) 2),
    MESSAGE((byte) 3),
    ME((byte) 4);

    private Byte code;

    IndexType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans values() in order; a null or unknown code such as 5 returns null.
     */
    public static IndexType fromCode(Byte code) {
        for (IndexType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
