/*
 * Maps the stored byte codes 0, 2 and 3 to meter states. fromCode scans the constants and returns
 * null when none matches, including for 1 or for null.
 */
package com.taltevo.rest.energy;

public enum MeterStatus {

    INACTIVE((byte)0), ACTIVE((byte)2),ABANDONED((byte)3);

    public Byte code;

    private MeterStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return this.code;
    }

    public static MeterStatus fromCode(Byte code) {
        for(MeterStatus v : MeterStatus.values()) {
            if(v.getCode().equals(code))
                return v;
        }

        return null;
    }
}
