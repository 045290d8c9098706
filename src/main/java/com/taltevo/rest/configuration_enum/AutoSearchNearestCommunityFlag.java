/*
 * Maps a stored byte, 0 or 1, to CLOSE or OPEN, each carrying Chinese display text for the
 * location prompt pop-up.
 */
package com.taltevo.rest.configuration_enum;

public enum AutoSearchNearestCommunityFlag {
    CLOSE((byte)0,"关闭“位置提示”提示弹窗"),
    OPEN((byte)1,"开启“位置提示”提示弹窗");

    public byte code;
    public String text;

    AutoSearchNearestCommunityFlag(byte code, String text) {
        this.code = code;
        this.text = text;
    }

    public static AutoSearchNearestCommunityFlag fromCode(Byte code) {
        if (code != null) {
            for (AutoSearchNearestCommunityFlag s : AutoSearchNearestCommunityFlag.values()) {
                // The Byte is unboxed for ==, so fromCode(1) gives OPEN, while null or 2 gives
                // null.
                if (s.getCode() == code)
                    return s;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

}
