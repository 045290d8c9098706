package com.taltevo.rest.portal;

/**
 * Title style.
 */
public enum TitleStyle {
    LEFT_TWO(0);

    private Integer code;

    TitleStyle(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    public static TitleStyle fromCode(Integer code) {
        for (TitleStyle v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
