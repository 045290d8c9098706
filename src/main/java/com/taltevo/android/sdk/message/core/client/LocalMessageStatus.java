/*
 * Maps a locally written message's send state to and from the single byte it is stored as.
 */
package com.taltevo.android.sdk.message.core.client;

/**
 * Send state of a message written on this device.
 */
public enum LocalMessageStatus {
    RAW((byte) 0), DELIVERED((byte) 1), FAILED_TO_DELIVER((byte) 2);

    private byte code;

    private LocalMessageStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Does a linear scan over values(); a null code, or one that matches no constant, gives null.
     * For example, code 1 gives DELIVERED.
     */
    public static LocalMessageStatus fromCode(Byte code) {
        if (code == null)
            return null;
        for (LocalMessageStatus status : LocalMessageStatus.values()) {
            if (status.code == code.byteValue())
                return status;
        }
        return null;
    }
}
