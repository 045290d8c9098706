/*
 * Maps text and image messages to Byte codes 1 and 2. fromCode returns null straight away for
 * null, and also returns null for any unmatched code such as 0 or 3.
 */
package com.taltevo.rest.servicehotline;

public enum ChatMessageType {
    TEXT((byte)1),
    IMAGE((byte)2);

    public Byte code;

    private ChatMessageType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static ChatMessageType fromCode(Byte code) {
        if (code != null) {
            for (ChatMessageType r : ChatMessageType.values()) {
                if (r.code.equals(code)) {
                    return r;
                }
            }
        }
        return null;
    }
}
