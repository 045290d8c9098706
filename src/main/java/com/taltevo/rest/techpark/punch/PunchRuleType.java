/*
 * Maps two rule kinds to byte codes 1 and 2 and turns a code back into its constant.
 */
package com.taltevo.rest.techpark.punch;

public enum PunchRuleType {
    GUDING((byte)1),
    PAIBAN((byte)2);

    public byte code;

    private PunchRuleType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Scans values() in order: fromCode((byte)2) gives PAIBAN, while null or an unknown code such
     * as 3 gives null.
     */
    public static PunchRuleType fromCode(Byte code) {
        if (code != null) {
            for (PunchRuleType r : PunchRuleType.values()) {
                if (r.code == code.byteValue()) {
                    return r;
                }
            }
        }
        return null;
    }
}
