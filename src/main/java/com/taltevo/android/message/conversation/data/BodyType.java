package com.taltevo.android.message.conversation.data;

/**
 * What a message's body holds: plain text, or the JSON of an image, an audio clip, a rich link or
 * a link inside the app.
 */
public enum BodyType {
    TEXT("TEXT"), IMAGE("IMAGE"), AUDIO("AUDIO"), LINK("LINK"), INNER_LINK("INNER_LINK");

    private String code;

    BodyType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * An exact, case-sensitive match. A null or unknown code gives null, which callers show as an
     * unknown message.
     */
    public static BodyType fromCode(String code) {
        for (BodyType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
