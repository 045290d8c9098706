/*
 * Maps four content kinds to lower-case string codes; fromCode uses case-sensitive String.equals,
 * so "image" gives IMAGE while "IMAGE" or null gives null.
 */
package com.taltevo.rest.forum;

/**
 * Post content type.
 */
public enum PostContentType {
    /** 文本 */
    TEXT("text"),
    /** 图片 */
    IMAGE("image"),
    /** 语音 */
    AUDIO("audio"),
    /** 视频 */
    VIDEO("video");

    private String code;

    PostContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static PostContentType fromCode(String code) {
        for (PostContentType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
