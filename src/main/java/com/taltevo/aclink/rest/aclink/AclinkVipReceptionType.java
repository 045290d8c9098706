/*
 * Maps PERSON and ORGANIZATION to byte codes 0 and 1 and converts a Byte back to a constant.
 */
package com.taltevo.aclink.rest.aclink;

public enum AclinkVipReceptionType {
    PERSON((byte)0),
    ORGANIZATION((byte)1),
    ;

    public byte code;

    AclinkVipReceptionType(byte code) {
        this.code = code;
    }

    public static AclinkVipReceptionType fromCode(Byte code) {
        if(null == code)
            return null;

        // The switch unboxes code, and its case labels repeat the constant codes, so a new
        // constant needs its own case here.
        switch(code) {
            case 0:
                return PERSON;
            case 1:
                return ORGANIZATION;
            default:
                return null;
        }
    }

    public byte getCode() {
        return code;
    }
}
