package com.taltevo.rest.richtext;

/**
 * Rich text content type.
 */
public enum RichTextContentType {
    RICHTEXT((byte) 0),
    LINK((byte) 1);

    private Byte code;

    RichTextContentType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static RichTextContentType fromCode(Byte code) {
        for (RichTextContentType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
