/*
 * Marks records as deleted (0) or valid (1) using Byte codes.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *     <li>DELETE: 已删除</li>
 *     <li>VALID: 可用</li>
 * </ul>
 */
public enum AssetGeneralDeleteFlagType {

    DELETE((byte) 0), VALID((byte) 1);

    public Byte code;

    private AssetGeneralDeleteFlagType(Byte code) {
        this.code = code;
    }

    /**
     * Uses Byte.equals, so a null code returns null rather than throwing, and only 0 or 1 match.
     */
    public static AssetGeneralDeleteFlagType fromCode(Byte code) {
        for (AssetGeneralDeleteFlagType value : AssetGeneralDeleteFlagType.values()) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * toString returns StringHelper.toJsonString output instead of the constant name; name() still
     * gives DELETE or VALID.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
