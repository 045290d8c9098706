/*
 * Lists four basic field types, all of which also appear among FieldContentType's codes, each
 * coded by its own uppercase name.
 */
package com.taltevo.rest.user;

public enum FieldType {
    STRING("STRING"),
    NUMBER("NUMBER"),
    DECIMAL("DECIMAL"),
    DATETIME("DATETIME");

    public String code;

    private FieldType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Exact match only: "TEXT" gives null here, although FieldContentType accepts it.
     */
    public static FieldType fromCode(String code) {
        if (code != null) {
            for (FieldType r : FieldType.values()) {
                if (r.code.equals(code)) {
                    return r;
                }
            }
        }
        return null;
    }
}
