/*
 * Maps the enabled or disabled byte flag, 0 or 1, to a constant and back, with toString going
 * through StringHelper's JSON helper.
 */
package com.taltevo.rest.contract.statemachine;

import com.taltevo.util.StringHelper;

/**
 * 启用标识
 */
public enum EnabledFlag {
    DISENABLED((byte) 0),
    ENABLED((byte) 1);

    EnabledFlag(byte code) {
        this.code = code;
    }

    public byte code;

    public static EnabledFlag fromStatus(Byte status) {
        if(status != null) {
            for(EnabledFlag value: EnabledFlag.values()) {
                // Any Byte other than 0 or 1, or a null, yields null, so a caller that treats null
                // as false must do so itself.
                if(value.getCode() == status)
                    return value;
            }
        }

        return null;
    }

    public byte getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
