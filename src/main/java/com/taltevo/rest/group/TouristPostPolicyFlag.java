/*
 * Maps INTERACT and HIDE to Byte codes 1 and 2, with no reverse lookup.
 */
package com.taltevo.rest.group;

/**
 * Tourist post policy flag.
 */
public enum TouristPostPolicyFlag {
    INTERACT((byte) 1),
    HIDE((byte) 2);

    private Byte code;

    TouristPostPolicyFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
