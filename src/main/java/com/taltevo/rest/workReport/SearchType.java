/*
 * Maps CONTENT and USER to the byte codes 0 and 1, and maps those codes back to the constants.
 */
package com.taltevo.rest.workReport;

public enum SearchType {
    CONTENT((byte) 0),
    USER((byte) 1);

    public byte code;

    SearchType(byte code) {
        this.code = code;
    }

    public static SearchType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (SearchType value : values()) {
            // getCode() returns a primitive byte, so the Byte argument is unboxed and compared by
            // value; the earlier null return keeps that unboxing from throwing.
            if (value.getCode() == code) {
                return value;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }
}
