package com.taltevo.rest.launchpad;

/**
 * Style.
 */
public enum Style {
    TAB((byte) 1);

    private Byte code;

    Style(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
