/*
 * Maps notify flag bytes to two constants, 0 and 1, and fromCode turns a stored byte back into one
 * of them.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.util.StringHelper;

public enum IsMessageNotifyType {
    IS_NOTIFY((byte)0), IS_NOT_NOTIFY((byte)1);

    public Byte code;

    IsMessageNotifyType(Byte code) {
        this.code = code;
    }

    public static IsMessageNotifyType fromCode(Byte code) {
        if (code != null) {
            for (IsMessageNotifyType v : IsMessageNotifyType.values()) {
                // Compares unboxed bytes. For example, fromCode((byte) 1) gives IS_NOT_NOTIFY,
                // while null or an unknown code such as 5 returns null.
                if (code.byteValue() == v.code.byteValue()) {
                    return v;
                }
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
