/*
 * Defines a single bind type with byte code 1.
 */
package com.taltevo.rest.wx;

public enum WxAuthBindPhoneType {
    BIND((byte)1);

    public byte code;

    private WxAuthBindPhoneType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Loops over the one entry, so only a Byte of 1 returns BIND; null and every other value
     * return null.
     */
    public static WxAuthBindPhoneType fromCode(Byte code) {
        if (code != null) {
            for (WxAuthBindPhoneType r : WxAuthBindPhoneType.values()) {
                if (r.code == code.byteValue()) {
                    return r;
                }
            }
        }
        return null;
    }
}
