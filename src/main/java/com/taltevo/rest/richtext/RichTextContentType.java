package com.taltevo.rest.richtext;

/**
 * Rich text content type.
 */
public enum RichTextContentType {
    NONE((byte) 0);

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
