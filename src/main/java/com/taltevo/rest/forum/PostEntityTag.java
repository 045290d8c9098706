/*
 * Maps the code string "USER" to its one constant; fromCode returns null for any other string or
 * null, because equals is called on the constant's code.
 */
package com.taltevo.rest.forum;

/**
 * Post entity tag.
 */
public enum PostEntityTag {
    /** 用户 */
    USER("USER");

    private String code;

    PostEntityTag(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static PostEntityTag fromCode(String code) {
        for (PostEntityTag v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
