/*
 * Maps two rich text content types to lowercase String codes. fromCode uses case-sensitive equals,
 * so "link" gives LINK while "LINK" or null gives null.
 */
package com.taltevo.rest.richtext;

/**
 * Rich text content type.
 */
public enum RichTextContentType {
    RICHTEXT("richtext"),
    LINK("link");

    private String code;

    RichTextContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static RichTextContentType fromCode(String code) {
        for (RichTextContentType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
