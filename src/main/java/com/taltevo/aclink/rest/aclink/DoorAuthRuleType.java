/*
 * Tells duration-based rules from count-based rules by byte code 0 or 1.
 */
package com.taltevo.aclink.rest.aclink;

public enum DoorAuthRuleType {
    DURATION((byte)0),
    COUNT((byte)1)
    ;

    public byte code;
    private DoorAuthRuleType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Null or any code other than 1 falls back to DURATION and never returns null.
     */
    public static DoorAuthRuleType fromCode(Byte code) {
        if(code == null) return DURATION;
        switch(code.byteValue()) {
        case 0 : return DURATION;
        case 1 : return COUNT;
        }
        return DURATION;
    }
}
