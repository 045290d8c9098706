/*
 * Yes/no flag for meter changes with byte codes 0 and 1. fromCode returns the matching constant,
 * or null for a null or unknown code.
 */
package com.taltevo.rest.energy;

public enum ChangeMeterFlag {
    NO((byte)0), YES((byte)1);

    public Byte code;

    private ChangeMeterFlag(Byte code) {
        this.code = code;
    }

    public static ChangeMeterFlag fromCode(Byte code) {
        for(ChangeMeterFlag r : ChangeMeterFlag.values()) {
            if(r.getCode().equals(code)) {
                return r;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }
}
