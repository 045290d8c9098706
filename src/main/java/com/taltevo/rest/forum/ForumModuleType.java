/*
 * Maps each module kind to a fixed byte code and back; fromCode scans every constant in turn, so
 * fromCode((byte) 4) yields CLUB.
 */
package com.taltevo.rest.forum;

/**
 * Forum module type.
 */
public enum ForumModuleType {
    /** 论坛 */
    FORUM((byte) 1),
    /** 公告 */
    ANNOUNCEMENT((byte) 2),
    /** 活动 */
    ACTIVITY((byte) 3),
    /** 俱乐部 */
    CLUB((byte) 4),
    /** 公会 */
    GUILD((byte) 5),
    /** 意见反馈 */
    FEEDBACK((byte) 6);

    private Byte code;

    ForumModuleType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static ForumModuleType fromCode(Byte code) {
        for (ForumModuleType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        // Reached when no constant's code equals the argument, including a null argument, so
        // callers must handle a null result.
        return null;
    }
}
