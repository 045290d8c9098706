/*
 * Two sort orders with Byte codes 0 and 1. fromCode scans values() and returns DEADLINE for a null
 * or unmatched code, so fromCode((byte) 5) yields DEADLINE.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.util.StringHelper;

public enum SortRule {
    RECEIVE_TIME((byte) 0),
    DEADLINE((byte) 1);

    public Byte code;

    private SortRule(Byte code) {
        this.code = code;
    }

    public static SortRule fromCode(Byte code) {
        if (null != code) {
            for (SortRule b: values()) {
                // Both sides are unboxed to byte, so distinct Byte instances with equal values
                // still match.
                if (code.byteValue() == b.code.byteValue()) {
                    return b;
                }
            }
        }
        return DEADLINE;
    }

    public Byte getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
