/*
 * Flags a bill as writable (0) or read-only (1), each with a Chinese display name.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 *
 * <ul>
 * <li>WRITE(0): 可写</li>
 * <li>READ_ONLY(1): 只读</li>
 * </ul>
 */
public enum AssetBillReadOnlyStatus {

    WRITE((byte)0,"可写"),READ_ONLY((byte)1,"只读");

    public byte code;
    public String name;

    private AssetBillReadOnlyStatus(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Takes a primitive byte, so a caller holding a Byte unboxes it at the call and a null Byte
     * throws NullPointerException there; codes other than 0 and 1 return null.
     */
    public static AssetBillReadOnlyStatus fromStatus(byte status) {

        for (AssetBillReadOnlyStatus value : AssetBillReadOnlyStatus.values()) {
            if (value.getCode() == status) {
                return value;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * The JSON toString replaces the constant name in string output, while name() still returns
     * WRITE or READ_ONLY.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
