/*
 * Maps three Byte codes to scope levels, resolving unknown input to ALL.
 */
package com.taltevo.rest.amalgamation;

public enum  AmalgamationCommunityType {

    ALL((byte)1), NAMESPACE((byte)2), COMMUNITY((byte)3);

    private AmalgamationCommunityType(byte code) {
        this.code = code;
    }

    public byte code;

    public Byte getCode() {
        return code;
    }

    /**
     * Linear scan over values(); null or no match returns ALL, so 3 gives COMMUNITY and 9 gives
     * ALL.
     */
    public static AmalgamationCommunityType fromCode(Byte code) {
        if (code != null) {
            for (AmalgamationCommunityType cmd : values()) {
                if (cmd.getCode().byteValue() == code.byteValue()) {
                    return cmd;
                }
            }
        }
        return ALL;
    }


}
