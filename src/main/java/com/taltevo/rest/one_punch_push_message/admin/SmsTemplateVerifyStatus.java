/*
 * Maps verify states to byte codes: WAITING_FOR_VERIFY is 0, VERIFIED is 1 and UN_VERIFY is 2.
 */
package com.taltevo.rest.one_punch_push_message.admin;

public enum SmsTemplateVerifyStatus {

    WAITING_FOR_VERIFY((byte) 0), VERIFIED((byte) 1), UN_VERIFY((byte) 2);

    public Byte code;

    private SmsTemplateVerifyStatus(Byte code){
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Linear scan with equals; fromCode((byte) 2) returns UN_VERIFY, and null or 3 returns null,
     * so callers must handle null.
     */
    public static SmsTemplateVerifyStatus fromCode(Byte code){
        if (code != null) {
            for (SmsTemplateVerifyStatus type : SmsTemplateVerifyStatus.values()) {
                if (type.getCode().equals(code)) {
                    return type;
                }
            }
        }
        return null;
    }
}
