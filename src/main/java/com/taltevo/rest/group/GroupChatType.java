/*
 * Maps byte codes to group chat kinds, falling back to NONE when fromCode finds no match.
 */
package com.taltevo.rest.group;

public enum GroupChatType {
    NONE((byte)0), NORMAL_GROUP((byte)1), DISCUSSION_GROUP((byte)2);

    public Byte code;

    private GroupChatType(Byte code) {
        this.code = code;
    }

    /**
     * Both sides are unboxed with byteValue(), so a null code throws NullPointerException;
     * fromCode((byte)2) gives DISCUSSION_GROUP, while fromCode((byte)9) gives NONE.
     */
    public static GroupChatType fromCode(Byte code) {
        for(GroupChatType t : GroupChatType.values()) {
            if (t.code.byteValue() == code.byteValue()) {
                return t;
            }
        }
        return GroupChatType.NONE;
    }

    public Byte getCode() {
        return code;
    }

    public void setCode(Byte code) {
        this.code = code;
    }
}
