/*
 * Assigns each owner kind a Byte code from -1 to 5 and looks a constant up by code.
 */
package com.taltevo.aclink.rest.aclink;

public enum AclinkValueOwnerType {
    NAMESPACE(((byte)-1)),
    COMMUNITY((byte)0),
    ENTERPRISE((byte)1),
    FAMILY((byte)2),
    DEVICE((byte)3),
    USER((byte)4),
    RECORD((byte)5),
    ;

    public Byte code;

    AclinkValueOwnerType(Byte code) {
        this.code = code;
    }

    /**
     * Returns null for null or unknown codes.
     */
    public static AclinkValueOwnerType fromCode(Byte code) {
        if(null == code)
            return null;

        for(AclinkValueOwnerType type : AclinkValueOwnerType.values()) {
            // equals compares by value; fromCode((byte) -1) returns NAMESPACE on the first pass.
            if(type.getCode().equals(code))
                return type;
        }

        return null;
    }

    public Byte getCode() {
        return code;
    }
}
