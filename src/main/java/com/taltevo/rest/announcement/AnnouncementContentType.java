/*
 * Maps each announcement content kind to a string code.
 */
package com.taltevo.rest.announcement;

/**
 * Announcement content type.
 */
public enum AnnouncementContentType {
    /** 文本 */
    TEXT("text"),
    /** 图片 */
    IMAGE("image");

    private String code;

    AnnouncementContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Scans values() one by one and returns the matching constant. An unknown or null code gives
     * null, since each stored code is non-null and equals(null) is false; the match is also
     * case-sensitive.
     */
    public static AnnouncementContentType fromCode(String code) {
        for (AnnouncementContentType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
