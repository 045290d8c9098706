/*
 * Read states of a message, each mapped to the byte code 0, 1 or 2.
 */
package com.taltevo.rest.messaging;

public enum ReadStatus {
    NEW((byte)0), READED((byte)1), DELETED((byte)2);
    
    public byte code;
    ReadStatus(byte code) {
        this.code = code;
    }
    public byte getCode() {
        return this.code;
    }
    /**
     * A null code returns null; otherwise the Byte is unboxed and compared with each constant's
     * byte, so (byte)1 gives READED and (byte)3 gives null.
     */
    public static ReadStatus fromCode(Byte code) {
        if (code != null) {
            for (ReadStatus readStatus : ReadStatus.values()) {
                if (code == readStatus.getCode()) {
                    return readStatus;
                }
            }
        }
        return null;
    }
}
