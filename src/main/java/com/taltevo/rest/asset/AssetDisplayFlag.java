/*
 * Maps display to Byte code 1 and hide to Byte code 0.
 */
package com.taltevo.rest.asset;

/**
 * <ul>
 *     <li>DISPLAY: 是否展示</li>
 *     <li>HIDE: 隐藏</li>
 * </ul>
 */
public enum AssetDisplayFlag {

    DISPLAY((byte) 1), HIDE((byte) 0);

    public Byte code;

    AssetDisplayFlag(Byte code) {
        this.code = code;
    }

    /**
     * Not static, so it is called through a constant such as DISPLAY.fromCode(b); the receiver
     * does not affect the result, and because equals is used, null returns null.
     */
    public AssetDisplayFlag fromCode(Byte code) {
        for (AssetDisplayFlag value : AssetDisplayFlag.values()) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }
}
