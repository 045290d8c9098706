/*
 * Gives eight punch kinds byte codes 0 through 7 and looks a code back up.
 */
package com.taltevo.rest.techpark.punch;

public enum PunchType {
    ON_DUTY((byte)0),
    OFF_DUTY((byte)1),
    FINISH((byte)2),
    NOT_WORKDAY((byte)3),
    MEIPAIBAN((byte)4),
    NOT_WORKTIME((byte)5),
    OVERTIME_ON_DUTY((byte)6),
    OVERTIME_OFF_DUTY((byte)7);

    public byte code;

    private PunchType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns the constant whose code equals the unboxed byte, so 6 gives OVERTIME_ON_DUTY; null,
     * or 8 and above, gives null.
     */
    public static PunchType fromCode(Byte code) {
        if (code != null) {
            for (PunchType r : PunchType.values()) {
                if (r.code == code.byteValue()) {
                    return r;
                }
            }
        }
        return null;
    }
}
