/*
 * Maps byte codes to the two discussion group kinds; unlike GroupChatType, fromCode returns null
 * for an unknown code.
 */
package com.taltevo.rest.group.discussion_group;

public enum DiscussionGroupType {
    /** 组织讨论组 */
    ORGANIZATION_DISCUSSION_GROUP((byte)1), 
    /**家族讨论组*/
    FAMILY_DISCUSSION_GROUP((byte)2);

    public Byte code;
    private DiscussionGroupType(Byte code) {
        this.code = code;
    }

    /**
     * A null argument throws NullPointerException at byteValue(); fromCode((byte)1) gives
     * ORGANIZATION_DISCUSSION_GROUP, while fromCode((byte)3) gives null.
     */
    public static DiscussionGroupType fromCode(Byte code) {
        for(DiscussionGroupType type : DiscussionGroupType.values()) {
            if (type.code.byteValue() == code.byteValue()) {
                return type;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }

    public void setCode(Byte code) {
        this.code = code;
    }
}
