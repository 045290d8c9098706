/*
 * Maps the stored byte of a push detail record to one of three states: default 0, failed 1 and
 * succeeded 2. Each state has a Chinese label.
 */
package com.taltevo.rest.pushmessagelog;

public enum OnePunchPushDetailStatus {
    DEFAULT((byte)0, "默认状态"),
    FAIL((byte)1, "推送失败"),
    SUCCESS((byte)2, "推送成功");

    OnePunchPushDetailStatus(byte code, String string) {
        this.code = code;
        this.string = string;
    }

    public byte code;

    public String string;

    /**
     * A linear scan over values(). A null code, or a byte matching no constant such as 3, returns
     * null instead of throwing.
     */
    public static OnePunchPushDetailStatus fromCode(Byte code) {
        if (code != null) {
            for (OnePunchPushDetailStatus status : values()) {
                if (code.byteValue() == status.getCode()) {
                    return status;
                }
            }
        }

        return null;
    }

    public byte getCode() {
        return code;
    }

    public String getString() {
        return string;
    }
}
