/*
 * Mute states as byte codes, NONE being 0 and MUTE being 1, with no reverse lookup defined.
 */
package com.taltevo.rest.user;

public enum UserMuteNotificationFlag {
    NONE((byte)0),
    MUTE((byte)1);

    public byte code;

    private UserMuteNotificationFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
