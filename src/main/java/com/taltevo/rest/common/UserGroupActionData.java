/*
 * Carries only a private flag byte for a user group action. It is null until set and accepts any
 * byte.
 */
package com.taltevo.rest.common;

/**
 * User group action data.
 */
public class UserGroupActionData {
    public Byte privateFlag;

    public Byte getPrivateFlag() {
        return privateFlag;
    }

    public void setPrivateFlag(Byte privateFlag) {
        this.privateFlag = privateFlag;
    }
}
