/*
 * Maps push types to byte codes, with MESSAGE as 1 and SMS as 2.
 */
package com.taltevo.rest.one_punch_push_message.admin;

public enum OnePunchPushType {

    MESSAGE((byte) 1), SMS((byte) 2);

    public Byte code;

    private OnePunchPushType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return this.code;
    }

    /**
     * Linear scan over values() using equals; fromCode((byte) 2) returns SMS, while null or 3
     * returns null.
     */
    public static OnePunchPushType fromCode(Byte code){
        if (code != null) {
            for (OnePunchPushType type : OnePunchPushType.values()) {
                if (type.getCode().equals(code)) {
                    return type;
                }
            }
        }
        return null;
    }
}
