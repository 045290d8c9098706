/*
 * Maps a user's gender between a byte code and a display text, with lookups in both directions
 * that return null when nothing matches.
 */
package com.taltevo.rest.user.user;

public enum UserGender {
	UNDISCLOSURED((byte)0, "未知"), 
	MALE((byte)1, "男"), 
	FEMALE((byte)2, "女");

    public byte code;//作为存入数据库用对应值
    public String text;//作为页面和记录操作、日志用对应值

    private UserGender(byte code, String text) {
        this.code = code;
        this.text = text;
    }

    public byte getCode() {
        return this.code;
    }

    public String getText() {
        return this.text;
    }

    /**
     * The Byte is unboxed for the == comparison inside the null guard. For example,
     * fromCode((byte)2) yields FEMALE, while null or 3 yields null.
     */
    public static UserGender fromCode(Byte code) {
        if (code != null) {
            for (UserGender role : values()) {
                if (role.getCode() == code)
                    return role;
            }
        }
        return null;
    }

    public static UserGender fromText(String text) {
        if (text != null) {
            for (UserGender role : values()) {
                if (role.getText().equals(text))
                    return role;
            }
        }
        return null;
    }
}
