/*
 * Enumerates video support levels, each tied to a Byte code, and maps codes back to constants.
 */
package com.taltevo.rest.activity;

/**
 * Video support type.
 */
public enum VideoSupportType {
    /** 不支持视频 */
    NO_VIDEO((byte) 0),
    /** 支持直播和录播 */
    VIDEO_BOTH((byte) 1);

    private Byte code;

    VideoSupportType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Linear scan over values(); a null or unknown code such as 2 yields null, so callers must
     * check.
     */
    public static VideoSupportType fromCode(Byte code) {
        for (VideoSupportType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
