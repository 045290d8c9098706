/*
 * Maps a record's reset flag between the Byte codes 0 and 1 and the NO and YES constants.
 */
package com.taltevo.rest.energy;

public enum ResetMeterFlag {

    NO((byte)0),
    YES((byte)1);

    public Byte code;

    ResetMeterFlag(Byte code) {
        this.code = code;
    }

    /**
     * Returns null for null or for any code other than 0 and 1.
     */
    public static ResetMeterFlag fromCode(Byte code) {
        for (ResetMeterFlag resetMeterFlag : ResetMeterFlag.values()) {
            if (resetMeterFlag.getCode().equals(code)) {
                return resetMeterFlag;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }
}
