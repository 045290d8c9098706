/*
 * Maps upload strategy codes 1 to 3 to constants; fromCode returns the constant whose boxed code
 * equals the input, or null for a null input or no match.
 */
package com.taltevo.rest.statistics.event;

public enum StatLogUploadStrategy {
    IMMEDIATELY((byte)1),
    INTERVAL((byte)2),
    TIMES_PER_DAY((byte)3);

    public Byte code;

    private StatLogUploadStrategy(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static StatLogUploadStrategy fromCode(Byte code) {
        if (code != null) {
            for (StatLogUploadStrategy r : StatLogUploadStrategy.values()) {
                // Byte.equals compares values, so fromCode((byte)2) gives INTERVAL even when the
                // argument is a distinct Byte object.
                if (r.code.equals(code)) {
                    return r;
                }
            }
        }
        return null;
    }
}
