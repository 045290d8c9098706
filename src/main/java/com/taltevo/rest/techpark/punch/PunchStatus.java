/*
 * Gives each of eleven punch statuses a distinct byte code from 0 to 10 and converts a code back
 * to its constant.
 */
package com.taltevo.rest.techpark.punch;

public enum PunchStatus {
    NORMAL((byte)0),
    BELATE((byte)1),
    LEAVEEARLY((byte)2),
    UNPUNCH((byte)3),
    BLANDLE((byte)4),
    FORGOT_ON_DUTY((byte)5),
    FORGOT_OFF_DUTY((byte)6),
    BELATE_AND_FORGOT((byte)7),
    NOTWORKDAY((byte)8),
    NONENTRY((byte)9),
    RESIGNED((byte)10);

    public byte code;

    private PunchStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Linear scan: fromCode((byte)10) returns RESIGNED, and null or any code outside 0 to 10
     * returns null, which callers must handle.
     */
    public static PunchStatus fromCode(Byte code) {
        if (code != null) {
            for (PunchStatus r : PunchStatus.values()) {
                if (r.code == code.byteValue()) {
                    return r;
                }
            }
        }
        return null;
    }
}
