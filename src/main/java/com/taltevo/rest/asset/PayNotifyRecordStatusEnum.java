/*
 * Maps the byte codes 0, 1 and 2 to send states; fromCode checks each constant in declaration
 * order and returns null when none matches, so fromCode((byte) 1) gives SEND_FAIL but
 * fromCode((byte) 3) gives null.
 */
package com.taltevo.rest.asset;

public enum PayNotifyRecordStatusEnum {

    READY_TO_SEND((byte) (0)),
    SEND_FAIL((byte) (1)),
    SENDED((byte) (2));

    public byte code;

    PayNotifyRecordStatusEnum(byte code) {
        this.code = code;
    }

    public static PayNotifyRecordStatusEnum fromCode(byte code) {
        for (PayNotifyRecordStatusEnum pnrse : values()) {
            if (pnrse.code == code) {
                return pnrse;
            }
        }

        return null;
    }

    public byte getCode() {
        return code;
    }
}
