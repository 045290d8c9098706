/*
 * Visitor system source codes with a single constant, INTERNAL, at byte 0.
 */
package com.taltevo.rest.visitorsys;

public enum VisitorsysSourceType {
    INTERNAL((byte)0);

    public byte code;

    private VisitorsysSourceType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
