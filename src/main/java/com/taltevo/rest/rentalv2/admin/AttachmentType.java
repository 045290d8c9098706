package com.taltevo.rest.rentalv2.admin;

/**
 * Attachment type.
 */
public enum AttachmentType {
    RECOMMEND_USER((byte) 0),
    GOOD_ITEM((byte) 1),
    ATTACHMENT((byte) 2),
    LICENSE_NUMBER((byte) 3),
    TEXT_REMARK((byte) 4),
    SHOW_CONTENT((byte) 5);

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
