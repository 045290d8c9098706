/*
 * Maps visibility to byte codes, with IN_VISIABLE as 0 and VISIABLE as 1.
 */
package com.taltevo.rest.one_punch_push_message.admin;

public enum SmsTemplateVisiableStatus {

    IN_VISIABLE((byte) 0), VISIABLE((byte) 1);

    public Byte code;

    private SmsTemplateVisiableStatus(Byte code){
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans values() with equals; fromCode((byte) 0) yields IN_VISIABLE, while null or any byte
     * other than 0 and 1 yields null.
     */
    public static SmsTemplateVisiableStatus fromCode(Byte code){
        if (code != null) {
            for (SmsTemplateVisiableStatus type : SmsTemplateVisiableStatus.values()) {
                if (type.getCode().equals(code)) {
                    return type;
                }
            }
        }
        return null;
    }
}
