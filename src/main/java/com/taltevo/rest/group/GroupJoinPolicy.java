package com.taltevo.rest.group;

/**
 * Group join policy.
 */
public enum GroupJoinPolicy {
    NEED_APPROVE((byte) 1),
    FREE((byte) 2);

    private Byte code;

    GroupJoinPolicy(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
