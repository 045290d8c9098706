/*
 * Template choice as a byte code: 0 for the default template and 1 for a custom one.
 */
package com.taltevo.rest.messaging.message;

public enum CustomWechatMessageTemplateType {
    DEFAULT_TEMPLATE((byte)0),
    CUSTOM_TEMPLATE((byte)1);

    public Byte code;

    CustomWechatMessageTemplateType(Byte code) {
        this.code =code;
    }

    /**
     * Compares using Byte.equals, so a null or unmatched code such as 2 returns null instead of
     * throwing.
     */
    public static CustomWechatMessageTemplateType fromCode(Byte code) {
        for (CustomWechatMessageTemplateType ct : CustomWechatMessageTemplateType.values()) {
            if (ct.code.equals(code)) {
                return ct;
            }
        }
        return null;
    }

    public Byte getCode() {
        return this.code;
    }
}
