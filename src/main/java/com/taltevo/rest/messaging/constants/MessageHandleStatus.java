/*
 * Handling states as byte codes: 1 start, 2 sending, 3 finished, 4 fail.
 */
package com.taltevo.rest.messaging.constants;

public enum MessageHandleStatus {

    START((byte)1),
    SENDING((byte)2),
    FINISHED((byte)3),
    FAIL((byte)4);

    public Byte code;

    MessageHandleStatus(Byte code) {
        this.code =code;
    }

    public Byte getCode() {
        return code;
    }

}
