/*
 * Maps six attachment kinds to Byte codes 0 to 5, equal to their ordinals. fromCode walks values()
 * and returns null for a null argument or for any code outside that range, such as 6.
 */
package com.taltevo.rest.rentalv2.admin;

/**
 * Attachment type.
 */
public enum AttachmentType {
    TEXT_REMARK((byte) 0),
    LICENSE_NUMBER((byte) 1),
    SHOW_CONTENT((byte) 2),
    ATTACHMENT((byte) 3),
    RECOMMEND_USER((byte) 4),
    GOOD_ITEM((byte) 5);

    private Byte code;

    AttachmentType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static AttachmentType fromCode(Byte code) {
        for (AttachmentType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
