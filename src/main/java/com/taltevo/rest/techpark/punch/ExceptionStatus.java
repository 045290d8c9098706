/*
 * Marks a state as NORMAL, with code 0, or EXCEPTION, with code 1.
 */
package com.taltevo.rest.techpark.punch;

public enum ExceptionStatus {
    NORMAL((byte)0),
    EXCEPTION((byte)1);

    public byte code;

    private ExceptionStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Scans values() in order; null, or any code other than 0 or 1, returns null. For example,
     * fromCode((byte)1) gives EXCEPTION.
     */
    public static ExceptionStatus fromCode(Byte code) {
        if (code != null) {
            for (ExceptionStatus r : ExceptionStatus.values()) {
                if (r.code == code.byteValue()) {
                    return r;
                }
            }
        }
        return null;
    }
}
