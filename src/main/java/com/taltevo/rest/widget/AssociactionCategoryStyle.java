/*
 * Display styles as byte codes 1 to 4, with two lookups that map a Byte or its decimal string back
 * to the constant and return null when nothing matches.
 */
package com.taltevo.rest.widget;

public enum AssociactionCategoryStyle {
    TEXT((byte)1),
    TEXT_WITH_BOARD((byte)2),
    TEXT_WITH_ICON((byte)3),
    TEXT_WITH_IMAGE((byte)4);

    public byte code;

    private AssociactionCategoryStyle(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Unboxes the code and scans values(): Byte 3 gives TEXT_WITH_ICON, while null, 0 or 5 give
     * null.
     */
    public static AssociactionCategoryStyle fromCode(Byte code) {
        if (code != null) {
            for (AssociactionCategoryStyle r : AssociactionCategoryStyle.values()) {
                if (r.code == code.byteValue()) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Compares against String.valueOf(r.code), so only exact decimal text matches: "2" gives
     * TEXT_WITH_BOARD, while "02", " 2" or null give null.
     */
    public static AssociactionCategoryStyle fromCode(String code) {
        if (code != null) {
            for (AssociactionCategoryStyle r : AssociactionCategoryStyle.values()) {
                if (String.valueOf(r.code).equals(code)) {
                    return r;
                }
            }
        }
        return null;
    }
}
