/*
 * Maps the numeric event codes 1 to 7 to ways a door was opened; fromCode does the reverse lookup
 * by scanning all constants.
 */
package com.taltevo.aclink.rest.aclink;

/**
 * How a door was opened, as recorded in the open log.
 */
public enum AclinkLogEventType {

    PHONE_BLE_OPEN(1L),
    PHONE_QR_OPEN(2L),
    PHONE_REMOTE_OPEN(3L),
    BUTTON_OPEN(4L),
    FACE_OPEN(5L),
    CODE_OPEN(6L),
    CARD_OPEN(7L);

    public long code;

    private AclinkLogEventType(long code) {
        this.code = code;
    }

    public long getCode() {
        return code;
    }

    public static AclinkLogEventType fromCode(Long code) {
        for (AclinkLogEventType value : values()) {
            // A null code never matches, so fromCode returns null for null as well as for any code
            // outside 1..7, e.g. 8.
            if (code != null && value.getCode() == code.longValue()) {
                return value;
            }
        }
        return null;
    }
}
