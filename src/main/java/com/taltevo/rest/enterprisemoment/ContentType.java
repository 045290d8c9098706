/*
 * Enum pairing each content type with its string code.
 */
package com.taltevo.rest.enterprisemoment;

/**
 * Content type.
 */
public enum ContentType {
    /** 文本 */
    TEXT("text"),
    /** 图片 */
    IMAGE("image");

    private String code;

    ContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Linear scan over values(); an unknown code or a null code returns null instead of throwing,
     * because String.equals(null) is false.
     */
    public static ContentType fromCode(String code) {
        for (ContentType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
