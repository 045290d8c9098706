/*
 * Gives names to the bytes 0 through 5 so that plain numeric flags can be converted to and from a
 * constant, with JSON rendering through StringHelper.
 */
package com.taltevo.rest.contract.statemachine;

import com.taltevo.util.StringHelper;

/**
 * 通用枚举
 */
public enum ContractCommonStatus {
    ZERO((byte) 0),
    ONE((byte) 1),
    TWO((byte) 2),
    THREE((byte) 3),
    FOUR((byte) 4),
    FIVE((byte) 5);

    ContractCommonStatus(byte code) {
        this.code = code;
    }

    public byte code;

    public static ContractCommonStatus fromStatus(Byte status) {
        if(status != null) {
            for(ContractCommonStatus value: ContractCommonStatus.values()) {
                // Only 0 to 5 match; a Byte of 6 returns null, as does a null argument, which is
                // handled before the loop.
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
