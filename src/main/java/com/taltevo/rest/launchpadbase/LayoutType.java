/*
 * Lists the layout types, each paired with a Byte code that getCode returns.
 */
package com.taltevo.rest.launchpadbase;

/**
 * Layout type.
 */
public enum LayoutType {
    WORKPLATFORM((byte) 1);

    private Byte code;

    LayoutType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
