/*
 * Maps member states to Byte codes and back.
 */
package com.taltevo.rest.group;

/**
 * Group member status.
 */
public enum GroupMemberStatus {
    INACTIVE((byte) 0),
    ACTIVE((byte) 2),
    WAITING_FOR_ACCEPTANCE((byte) 3),
    WAITING_FOR_APPROVAL((byte) 1),
    REJECT((byte) 4);

    private Byte code;

    GroupMemberStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans values() and returns the entry whose code equals the argument. For example, (byte) 1
     * gives WAITING_FOR_APPROVAL even though it is declared fourth. Null or an unknown code gives
     * null.
     */
    public static GroupMemberStatus fromCode(Byte code) {
        for (GroupMemberStatus v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
