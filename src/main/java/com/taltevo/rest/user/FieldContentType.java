/*
 * Lists the content kinds a field may hold, each coded by its own uppercase name, and fromCode
 * turns a code back into its constant.
 */
package com.taltevo.rest.user;

public enum FieldContentType {
    STRING("STRING"),
    TEXT("TEXT"),
    NUMBER("NUMBER"),
    DECIMAL("DECIMAL"),
    DATETIME("DATETIME"),
    IMAGE("IMAGE"),
    FILE("FILE"),
    AUDIO("AUDIO"),
    VIDEO("VIDEO");

    public String code;

    private FieldContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Case-sensitive: "IMAGE" maps to IMAGE, while "image" gives null.
     */
    public static FieldContentType fromCode(String code) {
        if (code != null) {
            for (FieldContentType r : FieldContentType.values()) {
                if (r.code.equals(code)) {
                    return r;
                }
            }
        }
        return null;
    }
}
