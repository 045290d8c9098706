package com.taltevo.android.sdk.message.core.client;

/**
 * State of a message fetched from the server: RAW until it has been handed to the listener.
 */
public enum RemoteMessageStatus {
    /**
     * Each code must stay unique, since fromCode returns the first status whose byte matches.
     */
    RAW((byte) 0), COOKED((byte) 1);

    private byte code;

    private RemoteMessageStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * A null or unknown code gives null, not an exception, so callers check for it.
     */
    public static RemoteMessageStatus fromCode(Byte code) {
        if (code == null)
            return null;
        for (RemoteMessageStatus status : RemoteMessageStatus.values()) {
            if (status.code == code.byteValue())
                return status;
        }
        return null;
    }
}
