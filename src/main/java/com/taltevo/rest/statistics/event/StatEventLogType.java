/*
 * Lists the event log types; only GENERAL_EVENT, with boxed code 1, is defined.
 */
package com.taltevo.rest.statistics.event;

public enum StatEventLogType {
    GENERAL_EVENT((byte)1);

    public Byte code;

    private StatEventLogType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
