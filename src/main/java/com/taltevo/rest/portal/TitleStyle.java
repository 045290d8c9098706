/*
 * Maps the Integer codes 1 to 7 onto four left and three centre title styles.
 */
package com.taltevo.rest.portal;

/**
 * Title style.
 */
public enum TitleStyle {
    LEFT_ONE(1),
    LEFT_TWO(2),
    LEFT_THREE(3),
    LEFT_FOUR(4),
    CENTER_ONE(5),
    CENTER_TWO(6),
    CENTER_THREE(7);

    private Integer code;

    TitleStyle(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Integer.equals compares by value, not identity: fromCode(5) gives CENTER_ONE, while 8 or
     * null gives null.
     */
    public static TitleStyle fromCode(Integer code) {
        for (TitleStyle v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
