/*
 * Marks an asset as usable (1) or disabled (0), storing the codes as Byte.
 */
package com.taltevo.rest.asset;

/**
 * <ul>
 *     <li>YES: 可用的</li>
 *     <li>NO: 停用</li>
 * </ul>
 */
public enum AssetAvailableFlag {

    YES((byte) 1), NO((byte) 0);

    public Byte code;

    private AssetAvailableFlag(Byte code) {
        this.code = code;
    }

    /**
     * Returns null early for null input, then compares the byteValue of both sides, so 1 maps to
     * YES, 0 maps to NO and anything else maps to null.
     */
    public static AssetAvailableFlag fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (AssetAvailableFlag value : AssetAvailableFlag.values()) {
            if (value.getCode().byteValue() == code.byteValue()) {
                return value;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }
}
