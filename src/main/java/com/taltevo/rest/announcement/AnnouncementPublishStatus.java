/*
 * Maps announcement publish states to Byte codes 1 and 2; code 0 maps to no constant.
 */
package com.taltevo.rest.announcement;

/**
 * Announcement publish status.
 */
public enum AnnouncementPublishStatus {
    /** 已发布 */
    PUBLISHED((byte) 1),
    /** 已过期 */
    EXPIRED((byte) 2);

    private Byte code;

    AnnouncementPublishStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares boxed Bytes with equals, so fromCode((byte) 2) gives EXPIRED, while 0, 3 or null
     * give null.
     */
    public static AnnouncementPublishStatus fromCode(Byte code) {
        for (AnnouncementPublishStatus v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
