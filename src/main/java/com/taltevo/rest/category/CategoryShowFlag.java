/*
 * Byte-coded hide/show flag for categories.
 */
package com.taltevo.rest.category;

/**
 * <ul>
 * <li>HIDE(0): 隐藏</li>
 * <li>SHOW(1): 显示</li>
 * </ul>
 */
public enum CategoryShowFlag {
    HIDE((byte) 0), SHOW((byte) 1);

    public byte code;

    private CategoryShowFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static CategoryShowFlag fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        // The Byte is unboxed for the switch: 0 gives HIDE, 1 gives SHOW, and any other value,
        // such as 2, returns null rather than throwing.
        switch (code) {
            case 0:
                return HIDE;
            case 1:
                return SHOW;
            default:
                return null;
        }
    }
}
